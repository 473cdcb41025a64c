/*
 * Callback for replacing the shown fragment by class name, tag and title, optionally on the back
 * stack.
 */
package ru.jalmerix.shaderforminecraft.interfaces;

public interface FragmentListener {
    void changeFragment(String fragmentClass, boolean doAddBackStack, String tag, String title);
}
