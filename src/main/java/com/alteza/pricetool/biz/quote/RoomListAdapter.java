/*
 * Lists the rooms of a quote, one row per item with its label and a delete button, and recycles
 * row views through a ViewHolder kept in the view's tag. A delete removes the item from the list
 * passed to the constructor, which is stored rather than copied, then reports it through
 * ChangeRoomFragment.onRoomItemRemoved and redraws.
 */
package com.alteza.pricetool.biz.quote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.base.BaseFragment;

import java.util.ArrayList;

public class RoomListAdapter extends BaseAdapter implements OnClickListener {

	private ArrayList<QuoteItem> rooms;

	private Context context;
	
	private LayoutInflater inflater;
	
	private BaseFragment fragment;
	
	public RoomListAdapter(Context context, BaseFragment fragment, ArrayList<QuoteItem> rooms) {
		this.context=context;
		this.rooms = rooms;
		this.fragment=fragment;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return (rooms != null) ? rooms.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (rooms != null && rooms.size() > position)
				? rooms.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.a4, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			// The adapter itself is the listener and is attached once per inflated row; the row's
			// position rides in the button's tag, which is reset on every bind because rows are
			// recycled.
			holder.roomDelete.setOnClickListener(this);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		QuoteItem room=rooms.get(position);
		holder.roomName.setText(room.label);
		holder.roomDelete.setTag(position);
		// Rows 0 to 3 never show the button, and INVISIBLE keeps its space in the row.
		if(position>3){//前4个厅室不可删除
			holder.roomDelete.setVisibility(View.VISIBLE);
		}else{
			holder.roomDelete.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Example: with six rooms, tapping row 4 removes item 4 and leaves five, and the redraw
		// gives the old row 5 tag 4. The cast requires the fragment to be a ChangeRoomFragment.
		int position=(Integer)v.getTag();
		QuoteItem room=rooms.remove(position);
		ChangeRoomFragment curFragment=(ChangeRoomFragment)fragment;
		curFragment.onRoomItemRemoved(room);
		notifyDataSetChanged();
	}

	static class ViewHolder {
		@InjectView(R.id.dz)
		TextView roomName; //房间名称

		@InjectView(R.id.e0)
		TextView roomDelete; //删除按钮

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
