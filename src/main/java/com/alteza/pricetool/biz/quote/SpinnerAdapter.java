/*
 * Shows each string of an array as one spinner row, inflating a row only when there is no view to
 * recycle and otherwise reusing the ViewHolder kept in the view's tag.
 */
package com.alteza.pricetool.biz.quote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.pricetool.R;

public class SpinnerAdapter extends BaseAdapter {

	private Context context;

	private String[] items;

	private LayoutInflater inflater;
	
	public SpinnerAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return (items != null) ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions and a null array give null rather than throwing.
		return (items != null && items.length > position) ? items[position]
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.a7, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reading through getItem keeps the bounds check in one place.
		holder.spinnerItemTv.setText((String)getItem(position));
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.e6)
		TextView spinnerItemTv;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
