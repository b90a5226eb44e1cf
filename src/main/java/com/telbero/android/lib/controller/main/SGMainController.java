/*
 * The server config dialog casts its host activity to this type.
 */
package com.telbero.android.lib.controller.main;

/**
 * The main activity, as the server config dialog sees it.
 */
public interface SGMainController {

	void startApp();
}
