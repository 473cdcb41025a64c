package ru.jalmerix.shaderforminecraft.interfaces;

/**
 * Интерфейс для отображения элемента
 */
public interface IDisplayElement {
	/**
	 * Shows the element.
	 */
	void displayElement();
}
