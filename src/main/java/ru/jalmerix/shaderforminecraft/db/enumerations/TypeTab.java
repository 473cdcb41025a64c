package ru.jalmerix.shaderforminecraft.db.enumerations;

/**
 * Тип вкладки
 */
public enum TypeTab {
	/**
	 * список разделов
	 */
	LIST,
	
	/**
	 * контакты
	 */
	CONTACTS,
	
	/**
	 * одиночная страница
	 */
	SINGLEPAGE,
	
	/**
	 * RSS
	 */
	RSS,
	
	/**
	 * Аудиозаписи
	 */
	AUDIO,
	
	/**
	 * Видеозаписи
	 */
	VIDEO,
	
	/**
	 * Изображения
	 */
	IMAGE,
	
	/**
	 * Письма
	 */
	MAIL
}
