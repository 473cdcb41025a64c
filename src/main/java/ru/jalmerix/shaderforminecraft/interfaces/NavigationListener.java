/*
 * Callback for opening a screen, given its class name and a flag.
 */
package ru.jalmerix.shaderforminecraft.interfaces;

public interface NavigationListener {
	void openScreen(String className, boolean b);
}
