/*
 * Lets the user pick an automatic close, either after a fixed time or after a number of sections.
 * The two tab views fill shutData from one of two AppData arrays, and MyShutdownAdapter draws one
 * radio row per entry, marking currentChoseIndex. A tap only changes the local mark. Sure writes
 * the choice to the shared AppData fields (time_arrive_close, time_close_type 1 for time or 2 for
 * sections, COLSE_TYPE_VALUE as the row index) and calls mParent.startCloseTime. Cancel and showUI
 * restore the mark from those fields whenever the stored type matches the current tab.
 */
package com.dalvezo.client4594.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvezo.client4594.R;
import com.dalvezo.client4594.common.activity.BaseActivity;
import com.dalvezo.client4594.common.constant.AppData;

import java.util.ArrayList;

public class ShutdownScreen extends BaseActivity {

	/**
	 * Selects which AppData array showUI loads and which time_close_type (1 or 2) Sure stores.
	 */
	private boolean isByTime = true;
	
	private LinearLayout leftLayout;
	private TextView titleText;
	
	private TextView shutByTime;
	private TextView shutBySection;
	
	private ListView shutListView;
	private TextView shutCancel;
	private TextView shutSure;
	
	/**
	 * Rows of the current tab; showUI refills it and the adapter reads it directly.
	 */
	private ArrayList<String> shutData = new ArrayList<String>();
	/**
	 * List position of the marked row, with -1 meaning none. On Sure, 0 turns closing off and any
	 * value above 0 turns it on.
	 */
	private int currentChoseIndex = -1;
	
	/**
	 * Stays null until the first showUI call in onStart creates it.
	 */
	private MyShutdownAdapter shutdownAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shotdown_screen);
		initLayout();
		initViewListener();
		titleText.setText("智能关闭");
		
	}
	
	protected void initLayout(){
		titleText = (TextView) findViewById(R.id.parent_title_title);
		leftLayout = (LinearLayout) findViewById(R.id.parent_title_left_layout);
		shutByTime = (TextView) findViewById(R.id.shutdown_screen_shutdown_by_tiem);
		shutBySection = (TextView) findViewById(R.id.shutdown_screen_shutdown_by_section);
		
		shutListView = (ListView) findViewById(R.id.shutdown_screen_listview);
		LayoutInflater tmpInflater =  LayoutInflater.from(this);
		View footer = tmpInflater.inflate(R.layout.activity_shotdown_screen_listview_footer, null);
		shutCancel = (TextView) footer.findViewById(R.id.shutdown_screen_cancel);
		shutSure = (TextView) footer.findViewById(R.id.shutdown_screen_sure);
		shutListView.addFooterView(footer);
	}
	
	protected void initViewListener(){
		leftLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mParent.backLaterScreen();
			}
		});
		shutByTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isByTime = true;
				shutByTime.setClickable(false);
				shutBySection.setClickable(true);
				// A stored choice is shown again only when the active close is time-based (type
				// 1); otherwise no row is marked on this tab.
				if (!AppData.time_arrive_close) {
					currentChoseIndex = -1;
				} else {
					if (AppData.time_close_type == 1) {
						currentChoseIndex = AppData.COLSE_TYPE_VALUE;
					} else {
						currentChoseIndex = -1;
					}
				}
				showUI();
			}
		});
		shutBySection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isByTime = false;
				shutByTime.setClickable(true);
				shutBySection.setClickable(false);
				if (!AppData.time_arrive_close) {
					currentChoseIndex = -1;
				} else {
					if (AppData.time_close_type == 2) {
						currentChoseIndex = AppData.COLSE_TYPE_VALUE;
					} else {
						currentChoseIndex = -1;
					}
				}
				showUI();
			}
		});
		shutListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only moves the mark; nothing reaches AppData until Sure is pressed.
				currentChoseIndex = position;
				if (shutdownAdapter != null) {
					shutdownAdapter.notifyDataSetChanged();
				}
			}
		});
		shutCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops the unsaved pick and marks the stored one again if its type matches the
				// current tab. For example, stored type 2 with value 3 while on the section tab
				// marks row 3.
				currentChoseIndex = -1;
				if(AppData.time_arrive_close){
					if (isByTime && AppData.time_close_type == 1) {
						currentChoseIndex = AppData.COLSE_TYPE_VALUE;
					} else if (!isByTime && AppData.time_close_type == 2) {
						currentChoseIndex = AppData.COLSE_TYPE_VALUE;
					}
				}
				if (shutdownAdapter != null) {
					shutdownAdapter.notifyDataSetChanged();
				}
			}
		});
		shutSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The played-section counter is reset on every confirm, even when no row is
				// marked.
				AppData.close_sections_played = 0;
				// Row 0 switches closing off: all three AppData fields are cleared and
				// startCloseTime gets -1. With nothing marked (-1), AppData is left unchanged and
				// the screen just goes back.
				if (currentChoseIndex == 0) {
					AppData.time_arrive_close = false;
					AppData.time_close_type = 0;
					AppData.COLSE_TYPE_VALUE = 0;
					currentChoseIndex = -1;
					mParent.startCloseTime(-1);
				} else if (currentChoseIndex > 0) {
					AppData.time_arrive_close = true;
					AppData.time_close_type = isByTime ? 1 : 2;
					AppData.COLSE_TYPE_VALUE = currentChoseIndex;
					// Time mode maps the row to minutes, so row 3 gives 20 and startCloseTime(20).
					// Rows above 6 keep -1. Section mode passes -1; its choice lives only in
					// COLSE_TYPE_VALUE.
					if (isByTime) {
						// minutes until close for each list entry
						int tmp = -1;
						switch (currentChoseIndex) {
						case 0:
							tmp = -1;
							break;
						case 1:
							tmp = 5;
							break;
						case 2:
							tmp = 10;
							break;
						case 3:
							tmp = 20;
							break;
						case 4:
							tmp = 30;
							break;
						case 5:
							tmp = 60;
							break;
						case 6:
							tmp = 90;
							break;
						}
						mParent.startCloseTime(tmp);
					} else {
						mParent.startCloseTime(-1);
					}
				}
				mParent.backLaterScreen();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start so the list and tab colours match AppData after returning to this
		// screen.
		showUI();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void showUI() {
		if (isByTime) {
			getItemByTime();
			shutByTime.setBackgroundColor(getResources().getColor(R.color.color_shutdown_screen_title_back_color));
			shutBySection.setBackgroundColor(getResources().getColor(R.color.color_special_screen_back_color));
		} else {
			getItemBySetion();
			shutBySection.setBackgroundColor(getResources().getColor(R.color.color_shutdown_screen_title_back_color));
			shutByTime.setBackgroundColor(getResources().getColor(R.color.color_special_screen_back_color));
		}
		// On the first display the adapter is created and the stored choice is copied into
		// currentChoseIndex. Later calls only refresh the rows and keep whatever mark the tab
		// handler set.
		if (shutdownAdapter == null) {
			shutdownAdapter = new MyShutdownAdapter();
			shutListView.setAdapter(shutdownAdapter);
			
			if(AppData.time_arrive_close){
				if (isByTime && AppData.time_close_type == 1) {
					currentChoseIndex = AppData.COLSE_TYPE_VALUE;
				} else if (!isByTime && AppData.time_close_type == 2) {
					currentChoseIndex = AppData.COLSE_TYPE_VALUE;
				}
			}
		} else {
			shutdownAdapter.notifyDataSetChanged();
		}
	}
	
	private void getItemByTime() {
		shutData.clear();
		for (int i=0;i<AppData.shutdownBytime.length;i++) {
			shutData.add(AppData.shutdownBytime[i]);
		}
	}
	
	private void getItemBySetion() {
		shutData.clear();
		for (int i=0;i<AppData.shutdownBySections.length;i++) {
			shutData.add(AppData.shutdownBySections[i]);
		}
	}
	
	private class MyShutdownAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return shutData.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row text, which lives in shutData.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row through its ViewHold tag and only finds its child views when a
			// new row is inflated. The radio image is active only when position equals
			// currentChoseIndex.
			ViewHold viewHold = null;
			if (convertView == null) {
				LayoutInflater tmpInflater =  LayoutInflater.from(ShutdownScreen.this);
				convertView = tmpInflater.inflate(R.layout.activity_shotdown_screen_list_item, null);
				viewHold = new ViewHold();
				viewHold.context = (TextView) convertView.findViewById(R.id.shutdown_screen_listview_context);
				viewHold.radioButton = (ImageView) convertView.findViewById(R.id.shutdown_screen_listview_radiobutton);
				convertView.setTag(viewHold);
			} else {
				viewHold = (ViewHold) convertView.getTag();
			}
			viewHold.context.setText(shutData.get(position));
			if (position == currentChoseIndex) {
				viewHold.radioButton.setBackgroundResource(R.drawable.radiobutton_act);
			} else {
				viewHold.radioButton.setBackgroundResource(R.drawable.radiobutton);
			}
			return convertView;
		}
	}
	
	private class ViewHold {
		private TextView context;
		private ImageView radioButton;
	}
}
