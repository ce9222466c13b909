/*
 * Runs on a worker thread and loads records from the fragment's LocalDbDao into pendingRecords. It
 * then posts 0 to merge them, or 91 to keep the loading view when the result is null or empty;
 * exceptions are only printed.
 */
package com.ixtenia.ncenglish.book;

class RecordLoadTask implements Runnable
{
	final RecordListFragment fragment;

	RecordLoadTask(final RecordListFragment recordlistfragment)
	{
		this.fragment = recordlistfragment;
	}

	@Override
	public void run()
	{
		try
		{
			fragment.pendingRecords = fragment.recordManager.loadVoaList();
			if ((fragment.pendingRecords == null) || (fragment.pendingRecords.size() < 1))
			{
				fragment.handler.sendEmptyMessage(91);
			}
			else
			{
				fragment.handler.sendEmptyMessage(0);
			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}
}
