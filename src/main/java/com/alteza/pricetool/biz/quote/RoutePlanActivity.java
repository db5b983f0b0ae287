/*
 * Plans a driving route from a fixed start point, chosen by experienceStoreId, to a typed address
 * and hands the route distance back to the calling screen. onCreate injects the views, then
 * initMap draws the start marker from the coordinates for that id. Search geocodes the address and
 * onGetGeoCodeResult places a draggable end marker; drive then requests a route from coordinates
 * to endLocation, and onGetDrivingRouteResult shows the shortest line's distance in km and draws
 * it. Back and save return the distance only while routeLine is set, so a search must come before
 * drive, and each new search discards the route.
 */
package com.alteza.pricetool.biz.quote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.alteza.pricetool.R;
import com.alteza.pricetool.util.DigestUtil;
import com.alteza.pricetool.biz.plansearch.PlanSearchData;

import java.util.List;

public class RoutePlanActivity extends Activity implements
		OnMapClickListener, OnGetGeoCoderResultListener,
		OnGetRoutePlanResultListener {

	int routeIndex = -1; // 节点索引

	/**
	 * Non-null only between a drawn route and the next address search; back and save send the
	 * distance only while it is set.
	 */
	RouteLine routeLine = null; // 保存驾车路线数据
	OverlayManager overlay = null; // 路线覆盖物

	boolean customIcon = false; // 是否使用自定义图标

	private TextView hintView = null;

	BaiduMap baiduMap = null; // 百度地图对象
	RoutePlanSearch routePlanSearch = null; // 搜索模块

	GeoCoder geoCoder = null; // 地址转换，得经纬度

	/**
	 * Defaults to 0 when the intent has no extra; it selects both the start label and the start
	 * coordinates.
	 */
	private int experienceStoreId; // 供坐标查询用

	@InjectView(R.id.d9)
	TextView mTitleBack;//返回按钮
	
	@InjectView(R.id.d_)
	TextView mTitleTv;//标题
	
	@InjectView(R.id.db)
	TextView mStartLabel;//起点文本
	
	@InjectView(R.id.dc)
	TextView mStart;//起点显示

	@InjectView(R.id.dd)
	TextView mEndLabel;//终点文本
	
	@InjectView(R.id.de)
	EditText mEnd;//终点输入框
	
	@InjectView(R.id.df)
	TextView mDistanceHint;//驾车距离文本

	@InjectView(R.id.dg)
	TextView mDistance;//驾车距离显示

	@InjectView(R.id.dh)
	TextView mDistanceUnitHint;//驾车距离单位(公里)

	@InjectView(R.id.di)
	Button mDrive;//规划驾车路线按钮

	@InjectView(R.id.dk)
	MapView mMap;// 地图

	@InjectView(R.id.dj)
	Button mSearchBtn;// 搜索按钮

	@InjectView(R.id.da)
	TextView mTitleRightTv;

	/**
	 * Set by a successful geocode and cleared by each new search; planDrivingRoute needs it and
	 * endMarker both non-null.
	 */
	LatLng endLocation;
	private Marker endMarker;

	/**
	 * Start point as {latitude, longitude}; null until loadCoordinates parses an entry.
	 */
	private Double[] coordinates;

	InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must be injected before initMap, which reads mMap, mEnd and mStart.
		setContentView(R.layout.z);
		ButterKnife.inject(this);
		initMap();
		super.onCreate(savedInstanceState);
	}

	private void initMap() {
		baiduMap = mMap.getMap();
		baiduMap.setOnMapClickListener(this);
		routePlanSearch = RoutePlanSearch.newInstance();
		routePlanSearch.setOnGetRoutePlanResultListener(this);
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		Intent intent = getIntent();
		experienceStoreId = intent.getIntExtra("mExperenceStoreId", 0);
		// A passed plan pre-fills the destination box with its commName; without one the box is
		// left as inflated.
		PlanSearchData planData = intent.getParcelableExtra("planData");
		if (planData != null) {
			mEnd.setText(planData.commName);
		}
		mStart.setText(DigestUtil.getArrayItem(this, R.array.g,
				experienceStoreId));
		// loadCoordinates must set coordinates before the next lines read it; a missing or empty
		// array entry leaves it null and the LatLng construction throws.
		loadCoordinates();
		// Clearing first leaves the start marker as the only overlay, and the camera then centers
		// on it.
		baiduMap.clear();
		LatLng ll = new LatLng(coordinates[0], coordinates[1]);
		 baiduMap.addOverlay(new MarkerOptions().position(ll)
		.icon(BitmapDescriptorFactory.fromResource(R.mipmap.d)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Registered once the start marker is drawn; the only marker made draggable here is the
		// end marker that onGetGeoCodeResult adds later.
		baiduMap.setOnMarkerDragListener(new RoutePlanMarkerDragListener(this));
		
		
	}
	
	

	public void geocodeEndAddress() {
		// A new search drops the old route, the old end and every overlay, the start marker
		// included.
		routeLine=null;
		endLocation = null;
		endMarker = null;
		baiduMap.clear();
		// Geocoding is asynchronous and its answer arrives in onGetGeoCodeResult; the address is
		// the raw text of mEnd, searched within a fixed city.
		geoCoder.geocode(new GeoCodeOption().city("深圳").address(
				mEnd.getText().toString()));
	}

	public void planDrivingRoute() {
		// Does nothing unless the start coordinates and a geocoded end both exist, so the user
		// must search before tapping drive. The draggable end marker is removed before the
		// request, and the answer arrives in onGetDrivingRouteResult.
		if (coordinates != null && endLocation != null && endMarker != null) {
			endMarker.remove();
			PlanNode stNode = PlanNode.withLocation(new LatLng(coordinates[0],
					coordinates[1]));
			PlanNode enNode = PlanNode.withLocation(endLocation);
			routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
					.from(stNode).to(enNode));
		}
		
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			endLocation = result.getLocation();

			// The end marker sits at z-index 9 and can be dragged; the camera centers on it and
			// then animates to zoom level 18.
			MarkerOptions end = new MarkerOptions().position(endLocation)
					.icon(BitmapDescriptorFactory.fromResource(R.mipmap.b))
					.zIndex(9).draggable(true);
			endMarker = (Marker) (baiduMap.addOverlay(end));
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(endLocation));
			zoomMap(18f);

		} else {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
		}

	}


	private void zoomMap(float level) {
		try  
        {  
            MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(level);  
            baiduMap.animateMapStatus(u);  
        } catch (NumberFormatException e)  
        {  
            Toast.makeText(this, "请输入正确的缩放级别", Toast.LENGTH_SHORT).show();  
        } 
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		DigestUtil.getArrayItem(this, R.array.f,
				experienceStoreId);
	}

	private void loadCoordinates() {
		// Parses the entry as "latitude,longitude": for example "22.54,114.06" gives {22.54,
		// 114.06}. An entry without a comma throws on coordinateStr[1], and a non-numeric part
		// throws NumberFormatException.
		String coorStr = DigestUtil.getArrayItem(this, R.array.f,
				experienceStoreId);
		if (coorStr != null && !"".equals(coorStr)) {
			String[] coordinateStr = coorStr.split(",");
			if (coordinateStr != null) {
				coordinates = new Double[2];
				coordinates[0] = Double.valueOf(coordinateStr[0]);
				coordinates[1] = Double.valueOf(coordinateStr[1]);
			}
		}
	}

	public void changeRouteIcon(View view) {
		// No-op until a route overlay exists. The label and toast are chosen from the value before
		// the flip, then the overlay is removed and re-added so it redraws.
		if (overlay == null) {
			return;
		}
		if (customIcon) {
			((Button) view).setText("自定义起终点图标");
			Toast.makeText(this, "将使用系统起终点图标", Toast.LENGTH_SHORT).show();
		} else {
			((Button) view).setText("系统起终点图标");
			Toast.makeText(this, "将使用自定义起终点图标", Toast.LENGTH_SHORT).show();
		}
		customIcon = !customIcon;
		overlay.removeFromMap();
		overlay.addToMap();
	}
	
	@Override
	public void onGetBikingRouteResult(BikingRouteResult result) {
		
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A missing, failed or empty result shows a toast and leaves the previous distance and
		// route in place.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines().isEmpty()) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		// 默认显示距离最短的线路图
		int index=findShortestRouteIndex(result);
		// Meters to kilometers: a 4800 m line shows as 4.8.
		double km = result.getRouteLines().get(index).getDistance() / 1000.0;
		mDistance.setText(Double.toString(km));
		
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点地址有歧义时不绘制路线
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			routeIndex = -1;
			// This is the only place routeLine becomes non-null, which is what lets back and save
			// send the distance.
			routeLine = result.getRouteLines().get(index);
			DrivingRouteOverlay drivingRouteOverlay = new RoutePlanOverlay(
			        this, baiduMap);
			overlay = drivingRouteOverlay;
			// The overlay also receives marker taps on the map, and zoomToSpan fits the camera to
			// the whole route.
			baiduMap.setOnMarkerClickListener(drivingRouteOverlay);
			drivingRouteOverlay.setData(result.getRouteLines().get(index));
			drivingRouteOverlay.addToMap();
			drivingRouteOverlay.zoomToSpan();

		}
	}

	private int findShortestRouteIndex(DrivingRouteResult result) {
		// The strict > keeps the earliest of equal minimums: distances 5200, 4800, 4800 give index
		// 1. An empty list would return 0, which the caller rules out beforehand.
		int index = 0;
		double beforeDistance = 0;
		double curDistance = 0;
		List<DrivingRouteLine> routeLines = result.getRouteLines();
		for (int i = 0; i < routeLines.size(); i++) {
			curDistance = routeLines.get(i).getDistance();
			if (i == 0) {
				beforeDistance = curDistance;
			} else {
				if (beforeDistance > curDistance) {
					index = i;
					beforeDistance = curDistance;
				}
			}
		}
		return index;
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		
	}

	/**
	 * Back (d9) and save (da) both return PriceData.RESULT_CODE, with the route's distance once a
	 * route has been planned.
	 */
	@OnClick({ R.id.d9, R.id.di })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.d9:
			// getCurrentFocus is null when nothing has focus, hence the check before hiding the
			// keyboard.
			if (getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), 0);
			}
			// Sends the distance only once a route is shown.
			String distance=mDistance.getText().toString();
			Intent intent=new Intent();
			if (routeLine != null) {
				intent.putExtra("distance", distance);
			}
			// setResult comes before onBackPressed so the caller receives the result when the
			// activity finishes.
			setResult(PriceData.RESULT_CODE, intent);
			onBackPressed();
			break;
		case R.id.di:
			if (getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), 0);
			}
			planDrivingRoute();
			break;
		}
	}

	@OnClick(R.id.dj)
	public void onClickSearch() {
		if (getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
		geocodeEndAddress();
	}
	
	@OnClick(R.id.da)
	public void onClickSave(){
		if (getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
		// The distance sent is mDistance's text, the kilometer string written by
		// onGetDrivingRouteResult.
		String distance=mDistance.getText().toString();
		Intent intent=new Intent();
		if (routeLine != null) {
			intent.putExtra("distance", distance);
		}
		setResult(PriceData.RESULT_CODE, intent);
		onBackPressed();
	}

	@Override
	public void onMapClick(LatLng position) {
		// A map tap closes any open info window.
		baiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		return false;
	}

	@Override
	public void onPause() {
		// The MapView is paused, resumed and destroyed along with the activity.
		mMap.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mMap.onResume();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Releases both search objects and the MapView before the activity is torn down.
		routePlanSearch.destroy();
		geoCoder.destroy();
		mMap.onDestroy();
		super.onDestroy();
	}

	
}
