/*
 * Gives DialogBuilder a button as a click target, a text holder and its view.
 */
package ray.toolkit.pocketx.widgets.dialog;

import android.view.View;

import ray.toolkit.pocketx.tool.Reserved;

public interface DialogButton extends Reserved {

	void setOnClickListener(View.OnClickListener listener);
	void setText(CharSequence text);
	void setText(int resId);
	View view();
}
