package com.telbero.android.lib.push;

/**
 * Marks the component that handles push messages.
 */
public interface SGPushHandler {
}
