/*
 * Adapts an inflated object to DialogButton. Text and click calls go to it when it is a TextView
 * or another DialogButton, and are ignored for other types. view() casts the object to View, so it
 * must be one, which DialogBuilder.buildButton meets by inflating a layout.
 */
package ray.toolkit.pocketx.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import ray.toolkit.pocketx.tool.Reserved;

public class DialogButtonWrapper implements DialogButton, Reserved {

	private Object obj;

	public DialogButtonWrapper(Object obj) {
		this.obj = obj;
	}

	@Override
	public void setText(CharSequence text) {
		if (obj instanceof TextView) {
			((TextView) obj).setText(text);
		} else if (obj instanceof DialogButton) {
			((DialogButton) obj).setText(text);
		}
	}

	@Override
	public void setText(int resId) {
		if (obj instanceof TextView) {
			((TextView) obj).setText(resId);
		} else if (obj instanceof DialogButton) {
			((DialogButton) obj).setText(resId);
		}
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		if (obj instanceof TextView) {
			((TextView) obj).setOnClickListener(listener);
		} else if (obj instanceof DialogButton) {
			((DialogButton) obj).setOnClickListener(listener);
		}

	}

	@Override
	public View view() {
		return (View) obj;
	}

}
