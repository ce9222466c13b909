/*
 * ThemedActivity subclass whose initViewsAndEvents hook sets up no views or events.
 */
package com.ixtenia.ncenglish.more;

import com.ixtenia.ncenglish.base.ThemedActivity;

public class EmptyViewsActivity extends ThemedActivity {
	
	@Override
	protected void initViewsAndEvents() {
	}
}
