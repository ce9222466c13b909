/*
 * Rebuilds an Alarm from a parcel through Alarm(Parcel), which reads the fields in writeToParcel
 * order.
 */
package com.ixtenia.ncenglish.util.alert;

import android.os.Parcel;
import android.os.Parcelable;

class AlarmCreator implements Parcelable.Creator<Alarm> {
	@Override
	public Alarm createFromParcel(Parcel p) {
		return new Alarm(p);
	}

	@Override
	public Alarm[] newArray(int size) {
		return new Alarm[size];
	}
}
