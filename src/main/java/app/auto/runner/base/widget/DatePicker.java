/*
 * Builds a date picker view that starts on today's date and shows it in a dialog. The picker's
 * change listener records each chosen day in selectedDate. Confirming the dialog passes that Date
 * to the callback. Context comes from the AndroidInstance superclass.
 */
package app.auto.runner.base.widget;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import app.auto.AndroidInstance;
import app.auto.runner.base.DialogUtil;
import app.auto.runner.base.intf.FunCallback;

import com.melbevo.auto.R;

import java.util.Calendar;
import java.util.Date;

public class DatePicker extends AndroidInstance {

	/**
	 * Starts as now, the date the picker shows, so confirming without a change passes it.
	 */
	private Date selectedDate = new Date();

	public View createDateView(final FunCallback callback) {
		View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date, null);
		android.widget.DatePicker picker = root.findViewById(R.id.dpPicker);
		Calendar cal = Calendar.getInstance();
		// Months are zero-based, as in Calendar, so the values pass straight through.
		picker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
				new android.widget.DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(android.widget.DatePicker datePicker, int year, int month,
							int day) {
						// A fresh Calendar keeps the current time of day; only year, month and day
						// are replaced.
						Calendar cal = Calendar.getInstance();
						cal.set(year, month, day);
						selectedDate = cal.getTime();
					}
				});
		return root;
	}

	public void showDatePicker(final FunCallback callback) {
		View view = createDateView(callback);
		 DialogUtil.createDialog(view,view, new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Hands over the last date seen by the change listener, with null as the
					// second argument, and then closes the dialog.
					callback.onCallback(selectedDate,null);
					dialog.cancel();
					dialog.dismiss();
				}

			}).show();
	}

}
