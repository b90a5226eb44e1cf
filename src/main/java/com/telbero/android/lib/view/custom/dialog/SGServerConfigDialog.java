/*
 * Builds an AlertDialog whose fields open with the current SGConfig values; on OK it stores the
 * entries and the checkbox in SGPreferences, applies the entries to SGConfig through the static
 * setters, then calls startApp on the host activity.
 */
package com.telbero.android.lib.view.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telbero.android.app.SGPreferences;
import com.telbero.android.app10590.R;
import com.telbero.android.lib.config.SGConfig;
import com.telbero.android.lib.controller.main.SGMainController;

/**
 * Lets a debug build choose the API server and the app identifier before the app starts. Only its
 * OK button leaves it.
 */
public class SGServerConfigDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Without this, the back key or a touch outside would dismiss the dialog, startApp would
		// never run, and the splash screen would stay up.
		setCancelable(false);
		// Inflated with no parent because AlertDialog attaches the view itself through setView.
		final View view = getActivity().getLayoutInflater().inflate(R.layout.server_config_dialog, null);
		final EditText apiServerUrl = view.findViewById(R.id.etApiServerUrl);
		final EditText appIdentifier = view.findViewById(R.id.etAppIdentifier);
		final CheckBox showAgain = view.findViewById(R.id.cbShowServerConfigDialog);
		apiServerUrl.setText(SGConfig.getApiUrl());
		appIdentifier.setText(SGConfig.getAppIdentifier());

		return new AlertDialog.Builder(getActivity()).setTitle(R.string.server_config_title).setView(view)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						final String url = apiServerUrl.getText().toString();
						final String appId = appIdentifier.getText().toString();
						final SGPreferences preferences = SGPreferences.getInstance();
						// Entries are stored as typed, even when empty; only the SGConfig update
						// below skips empty ones, so a blank URL field is saved as "" while the
						// old URL stays in use.
						preferences.putString("sg_api_server_url", url);
						preferences.putString("sg_app_identifier", appId);
						// A ticked checkbox is stored as 1 and an unticked one as 0; with 0
						// stored, the next start goes ahead without the dialog.
						preferences.putInt("show_server_config_dialog", showAgain.isChecked() ? 1 : 0);
						setApiServerUrl(getActivity(), url);
						setAppIdentifier(appId);
						((SGMainController) getActivity()).startApp();
					}
				}).create();
	}

	/**
	 * Applies the URL; an empty one keeps the URL in use.
	 */
	public static void setApiServerUrl(Context context, String apiServerUrl) {
		if (!TextUtils.isEmpty(apiServerUrl)) {
			SGConfig.setApiUrl(apiServerUrl);
		}
	}

	/**
	 * Applies the app identifier; an empty one keeps the identifier in use.
	 */
	public static void setAppIdentifier(String appIdentifier) {
		if (!TextUtils.isEmpty(appIdentifier)) {
			SGConfig.setAppIdentifier(appIdentifier);
		}
	}
}
