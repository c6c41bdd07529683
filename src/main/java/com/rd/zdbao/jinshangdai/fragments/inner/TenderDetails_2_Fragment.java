/*
 * Shows a tender details page in a web view and lets the page's script open an image in a
 * draggable overlay. The script reaches the fragment through the object registered as "android".
 * Once a page has finished loading, a risk-control click passes an image URL, which shows a
 * progress dialog and starts a download sized to the window. When the download completes, the
 * dialog is hidden, the overlay container is shown and the bitmap goes into the drag view, whose
 * usable screen size is measured once after its first layout. The overlay views come from the
 * hosting activity's layout, so the fragment must be hosted by TenderDetails_Activity.
 */
package com.rd.zdbao.jinshangdai.fragments.inner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.tenderdetails.TenderDetails_Activity;
import com.rd.zdbao.jinshangdai.model.JSInterface;
import com.rd.zdbao.jinshangdai.utils.NetBitmapUtil;
import com.rd.zdbao.jinshangdai.utils.WebViewDialogUtils;
import com.rd.zdbao.jinshangdai.view.BaseWebView;
import com.rd.zdbao.jinshangdai.view.DragImageView;

public class TenderDetails_2_Fragment extends Fragment {

	private static final String ARG_SECTION_NUMBER = "section_number";
	private View rootView;
	private TenderDetails_Activity mActivity;
	private BaseWebView webView;
	private int window_width;
	private int window_height;
	/**
	 * Status bar height in pixels. It stays 0 until the first layout measurement in
	 * setDragImageView, and that 0 is what lets the measurement run.
	 */
	private int state_height;	
	private RelativeLayout rl_container;
	private DragImageView dragImageView;
	private ImageView iv_cancel;
	private ViewTreeObserver viewTreeObserver;
	private JSInterface mJsInterface;
	private NetBitmapUtil mNetBitmapUtil;
	private WebViewDialogUtils utils;
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	public static TenderDetails_2_Fragment newInstance(int sectionNumber) {
		TenderDetails_2_Fragment fragment = new TenderDetails_2_Fragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The cast throws if any other activity hosts the fragment. The activity supplies the
		// progress dialog and the overlay views.
		mActivity = (TenderDetails_Activity) getActivity();
		WindowManager manager = mActivity.getWindowManager();
		// Full display size in pixels, read once per view creation. It bounds the downloaded
		// bitmap and the drag view's screen area.
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();	
		
		
		rootView = inflater.inflate(R.layout.fragment_tenderdetails, container,
				false);
		webView = (BaseWebView) rootView.findViewById(R.id.fragmentTenderDetails_webView);
		// Looked up in the activity, not in rootView, because the overlay sits outside this
		// fragment's layout. rl_container is assigned below, before onCreateView returns, so it is
		// set by the time a touch reaches this listener.
		dragImageView = (DragImageView) mActivity.findViewById(R.id.div_bg);
		dragImageView.setOnTouchUpListener(new DragImageView.TouchUpListener() {
			@Override
			public void doAfterTouchUp() {
				rl_container.invalidate();
			}
		});
		rl_container = (RelativeLayout)mActivity.findViewById(R.id.rl_container);
		iv_cancel = (ImageView)mActivity.findViewById(R.id.iv_cancel);
		iv_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only hides the overlay; the drag view keeps its bitmap until the next download
				// replaces it.
				rl_container.setVisibility(View.GONE);
			}
		});
		
		// Downloads are scaled against the window size. In this file, the listener below is the
		// only place that closes the dialog opened for a download.
		mNetBitmapUtil = new NetBitmapUtil(window_width, window_height);
		mNetBitmapUtil.setOnAfterBitmapDownLoadListener(new NetBitmapUtil.AfterBitmapDownLoadListener() {
			@Override
			public void doAfterBitmapDownLoad(Bitmap result) {
				mActivity.hideProgressDialog();
				setDragImageView(result);
			}
		});
		
		initWebView();
		return rootView;
	}
	
	private void initWebView() {
		//暴露一个让js调用的对象，对象名为android，可以自定义
		mJsInterface = new JSInterface();
		webView.addJavascriptInterface(mJsInterface,"android");
		
		// The click listener is attached only after a page finishes loading, and attached again on
		// each later finish. Script calls made before the first finish find no listener set by
		// this fragment.
		webView.setOnPageFinishedListener(new BaseWebView.PageFinishedListener() {
			
			@Override
			public void doAfterFinished(WebView view, String url) {
				mJsInterface.setOnRiskCtrlDiologListener(new JSInterface.RiskCtrlDiologListener() {					
					@Override
					public void onRiskCtrlDiologClick(String url) {
						// Shown before the download starts; doAfterBitmapDownLoad hides it when
						// the bitmap arrives.
						mActivity.showProgressDialog("加载中...");
						mNetBitmapUtil.getBitmapFromNet(dragImageView,url);
					}
				});
			}
		});
		
		webView.loadUrl("https://wx.example/detailsDan.html?app=app");
	}
	
	/**
	 * Called from the download callback. It shows the overlay, then installs the bitmap and gives
	 * the drag view its activity before sizing it.
	 */
	protected void setDragImageView(Bitmap bmp) {
		rl_container.setVisibility(View.VISIBLE);
		dragImageView.setImageBitmap(bmp);
		dragImageView.setmActivity(mActivity);
		// The size is read in a layout listener because the view has no measured layout until the
		// pass after it becomes visible.
		viewTreeObserver = dragImageView.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Each call adds a layout listener that removes itself on its first run. This check
				// makes only the first measurement set the sizes. For example, a height of 1920 with
				// a status bar top of 75 gives 1845. If frame.top is 0, the measurement repeats for
				// the next image.
				dragImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				if (state_height == 0) {
					Rect frame = new Rect();
					mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);				
					state_height = frame.top;
					
					dragImageView.setScreen_H(window_height - state_height);
					dragImageView.setScreen_W(window_width );
				}
				
			}
		});
	}
	
	

	
}
