/*
 * Collects a real name and an 18-digit ID number, checks them, and submits them as an
 * AES-encrypted JSON parameter in one of two ways. When realNameState is 4 the ID photos are sent
 * too, as Base64, to an upload endpoint; otherwise a real-name endpoint returns a web page, which
 * is opened for a result. onResume can switch the screen into the photo mode (4) after
 * Tools.thirdPartPwdInfo succeeds. Photos come from the camera or album through DialogPhoto, are
 * compressed, and fill gridListInfo, which is kept ending with a "+" placeholder bitmap. Camera
 * results pass through a Handler and a Runnable before reaching the grid. Both submission paths
 * can end in showResultDialog, whose buttons open the trade-password screen and finish this one.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.PhotoAlbum.imageloader.MyAdapter;
import com.rd.zdbao.jinshangdai.adapters.RealName_GridView_Adapter;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.BasicDialog;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Recharge_Bean;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.UserInfo_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.AES;
import com.rd.zdbao.jinshangdai.utils.AnimationUtil;
import com.rd.zdbao.jinshangdai.utils.BitmapUtils;
import com.rd.zdbao.jinshangdai.utils.DialogPhoto;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.Public;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;
import com.rd.zdbao.jinshangdai.utils.ToastUtil;
import com.rd.zdbao.jinshangdai.view.ClearEditText;
import com.rd.zdbao.jinshangdai.view.NoScrollGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedList;

public class RealName_Activity extends BasicActivity implements OnClickListener {

	private TextView cs_phone;
	private ClearEditText et_realName;// 真实姓名
	private ClearEditText et_cardNo;// 证件编号
	private TextView tv_confirm;// 确定按钮

	private LinearLayout certificate_Layout;
	private NoScrollGridView certificate_gridview;
	ArrayList<Bitmap> gridListInfo;
	RealName_GridView_Adapter gridView_Adapter;
	ImageView big_Pricture;
	Animation animation1;
	Animation animation2;

	/**
	 * Upper limit of real photos. The add tile opens the picker only while gridListInfo.size() <=
	 * 2, with the placeholder counted. The limit is also passed to DialogPhoto as a string.
	 */
	private int certificateNum = 2;// 背面照和正面照共两张

	/**
	 * The value 4 means photo mode: the card number and photos are required and uploadCertificate
	 * is used. Any other value submits through refreshRealNameData.
	 */
	private int realNameState;// 实名认证标志
	private boolean toSetTradePWD;
	private Context context;

	/********************* 照相 **************************/
	// 照相的请求码
	final int FROM_CAMERA = 1003;
	// 从相册中选择的请求码
	final int FROM_ALBUM = 1004;
	/**
	 * FilePATH is where the camera photo is expected. CAMERA_UI replaces it with the path that
	 * compressImage returns.
	 */
	String DirectoryPATH = Public.certificateDirectoryPATH;
	String FilePATH = Public.certificateFilePATH;
	/**
	 * Time of the last accepted submit, with 0 meaning none yet. For example, if the first submit
	 * at 5000 ms is stored, a tap at 5600 ms is rejected (600 < 1000) and leaves the value
	 * unchanged, while a tap at 6200 ms is accepted and stored.
	 */
	private Long clickTime = 0l;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_realname);
		// When the extra is missing, the default of 3 keeps the screen out of photo mode.
		realNameState = getIntent().getIntExtra("realName", 3);
		toSetTradePWD = getIntent().getBooleanExtra("ToSetTradePWD", false);
		context = this;
		initBarView();
		initView();
		initCertificateInfo();
		initAnimation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read before the refresh so that the toast below appears only when the refresh changed
		// the stored flag.
		final String thirdPartyToOpenFirst = SharedPreferencesUtil.getString(
				GlobalConfig.sp_name, "thirdPartyToOpen", "general", context);
		Tools.thirdPartPwdInfo(this,
				new Tools.RequestUserDataInterface() {
					@Override
					public void requestUserDataInterface(boolean isOK) {
						if (isOK) {
							String thirdPartyToOpen = SharedPreferencesUtil
									.getString(GlobalConfig.sp_name,
											"thirdPartyToOpen", "general",
											context);
							// The "uploadPictures" flag turns on photo mode: the state becomes 4
							// and the photo section is shown.
							if (thirdPartyToOpen.equals("uploadPictures")) {
								tv_confirm.setEnabled(false);
								realNameState = 4;
								certificate_Layout.setVisibility(View.VISIBLE);
								tv_confirm.setEnabled(true);
								// Comparing with the value read before the refresh means the
								// warning is shown once, when the flag first changes, and not on
								// every resume.
								if (!thirdPartyToOpen
										.equals(thirdPartyToOpenFirst))
									myApplication
											.showToastInfo("实名认证已失败三次，再次认证需要上传正反面身份证件照！");
							}
						}
					}
				});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initBarView() {
		TextView actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		actionbar_tv_name.setText(getResources().getString(
				R.string.accountsecurity_shiming_rz));

		Button actionbar_btn_left = (Button) findViewById(R.id.actionbar_btn_left);
		actionbar_btn_left.setVisibility(View.VISIBLE);
		actionbar_btn_left.setBackgroundResource(R.drawable.title_back);
		actionbar_btn_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {
		cs_phone = (TextView) findViewById(R.id.cs_phone);
		cs_phone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Tools.showPhoneDialog(RealName_Activity.this);
			}
		});

		et_realName = (ClearEditText) findViewById(R.id.et_realName);
		et_cardNo = (ClearEditText) findViewById(R.id.et_cardNo);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		big_Pricture = (ImageView) findViewById(R.id.big_Pricture);
		big_Pricture.setOnClickListener(this);
		// 确定按钮监听
		tv_confirm.setOnClickListener(new OnClickListener() {
			// 判断真实姓名、证件编号
			@Override
			public void onClick(View v) {
				String realName = et_realName.getText().toString();// 真实姓名
				String cardNo = et_cardNo.getText().toString();// 证件编号

				// Checks run in this order: name present, card number present (enforced only in
				// mode 4), ID format, then name format. Outside mode 4 an empty number goes
				// straight to Tools.checkID.
				if (realName.isEmpty()) {
					myApplication.showToastInfo("请输入"
							+ getResources().getString(R.string.realname_xingming));
				} else if (cardNo.isEmpty() && realNameState == 4) {
					myApplication
							.showToastInfo("请输入"
									+ getResources().getString(
											R.string.realname_zhenghao));
				} else if (!(Tools.checkID(cardNo.trim()))) {
					myApplication.showToastInfo("请输入正确格式的18位身份证号");
				} else if (!(Tools.checkNameChese(realName.trim()))) {
					myApplication.showToastInfo("请输入正确的姓名格式");
					L.e("realName.trim()");
				} else {
					// Throttle: a second accepted submit within 1000 ms of the previous one is
					// refused.
					if (clickTime == 0)
						clickTime = System.currentTimeMillis();
					else {
						Long newTime = System.currentTimeMillis();
						if (newTime - clickTime < 1000) {
							myApplication.showToastInfo("请求过于频繁！");
							return;
						}
						clickTime = newTime;
					}
					if (realNameState == 4) {
						// A size of 1 or less means the list holds only the "+" placeholder, so no
						// photo has been added.
						if (gridListInfo.size() <= 1) {
							myApplication.showToastInfo("请上传证件照");
							return;
						} else {
							uploadCertificate(realName, cardNo,
									postPhotos(gridListInfo));
						}
					} else {
						refreshRealNameData(realName, cardNo);
					}
				}
			}
		});
	}

	private int refreshCardNoIsUsable(String cardNo) {
		int code = 0;
		return code;
	}

	// 提交实名认证结果
	private void uploadCertificate(String name, String cardNo, String imgs) {
		showProgressDialog("提交中。。。");
		// Builds the text {"realName":"…","cardNo":"…"} by concatenation and then AES-encrypts it
		// to Base64. If encryption throws, aesParam stays null and is still passed to upload.
		StringBuilder sb = new StringBuilder();
		sb.append("{").append("\"").append("realName").append("\"").append(":")
				.append("\"").append(name).append("\"").append(",")
				.append("\"").append("cardNo").append("\"").append(":")
				.append("\"").append(cardNo).append("\"").append("}");
		String aesParam = null;
		try {
			aesParam = AES.encryptToBase64(sb.toString(),
					"AES_KEY_PLACEHOLDER");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On success this shows result dialog 2 (submitted, awaiting review); on failure it toasts
		// the response text. The progress dialog is hidden in both cases.
		User_HttpProtocol.getInstance(context).upload(aesParam, imgs,
				new ResultListener() {
					@Override
					public void onResult(boolean isSucc, ResulCodeEnum code,
							Object response) {
						if (isSucc) {
							Request_Bean bean = (Request_Bean) response;
							showResultDialog(2);
						} else {
							myApplication
									.showToastInfo("" + response.toString());
						}
						hideProgressDialog();
					}
				});
	}

	// 刷新实名认证数据
	private void refreshRealNameData(String name, String cardNo) {
		// Builds the same JSON and encryption as uploadCertificate, but sends it to the realname
		// endpoint with no progress dialog.
		StringBuilder sb = new StringBuilder();
		sb.append("{").append("\"").append("realName").append("\"").append(":")
				.append("\"").append(name).append("\"").append(",")
				.append("\"").append("cardNo").append("\"").append(":")
				.append("\"").append(cardNo).append("\"").append("}");
		String aesParam = null;
		try {
			aesParam = AES.encryptToBase64(sb.toString(),
					"AES_KEY_PLACEHOLDER");
		} catch (Exception e) {
			e.printStackTrace();
		}
		L.e("aesParam后", aesParam);
		// On success the response data is parsed into a Recharge_Bean and a web view is started.
		// Its urlPara gets "&android_redirect=" plus urlStr appended. The request code 10020 is
		// handled in onActivityResult.
		User_HttpProtocol.getInstance(context).realname(aesParam,
				new ResultListener() {
					@Override
					public void onResult(boolean isSucc, ResulCodeEnum code,
							Object response) {
						L.e(code.toString());
						if (isSucc) {
							try {
								Request_Bean request_Bean = (Request_Bean) response;
								Recharge_Bean bean = JSONObject.parseObject(
										request_Bean.getData().toString(),
										Recharge_Bean.class);
								Intent intent = new Intent(
										RealName_Activity.this,
										Recharge_WebView_Activity.class);
								intent.putExtra("urlPara",
										bean.getUrlPara() + "&android_redirect="
												+ bean.getUrlStr());
								intent.putExtra("url",
										bean.getUrlStr_android());
								intent.putExtra("return_url",
										bean.getReturn_url());
								startActivityForResult(intent, 10020);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							myApplication
									.showToastInfo("" + response.toString());
						}
					}
				});
	}

	// 加载身份证正反面照片
	private void initCertificateInfo() {
		certificate_Layout = (LinearLayout) findViewById(R.id.certificate_Layout);
		certificate_gridview = (NoScrollGridView) findViewById(R.id.certificate_gridview);
		//初始化隐藏
		if(realNameState==4){
			certificate_Layout.setVisibility(View.VISIBLE);
		}else{
			certificate_Layout.setVisibility(View.GONE);
		}
		
		// 默认显示一张"+"
		gridListInfo = new ArrayList<Bitmap>();
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_add);
		gridListInfo.add(bmp);
		gridView_Adapter = new RealName_GridView_Adapter(gridListInfo, context);
		certificate_gridview.setAdapter(gridView_Adapter);
		certificate_gridview
				.setOnItemLongClickListener(new OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id) {
						// Long press works only on real photos; the last (placeholder) position
						// returns false and does nothing.
						if (position < gridListInfo.size() - 1) {
							deleteImage(view, position);
							return true;
						} else {
							return false;
						}
					}
				});

		certificate_gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The last position is the add tile. With certificateNum 2, list sizes 1 and 2
				// open the picker, while size 3 (two photos plus "+") shows the limit warning.
				if (position == gridListInfo.size() - 1) {// 添加
					if (gridListInfo.size() <= certificateNum) {
						openDialogPhoto();// 打开选择照片或拍照弹出框
					} else {
						ToastUtil.WarnImageToast(context, "最多可上传"
								+ certificateNum + "张照片", "show");
					}
				} else {// 显示
					// Any other tile is previewed full size with the opening animation; tapping
					// the preview closes it in onClick.
					big_Pricture.setImageBitmap(gridListInfo.get(position));
					AnimationUtil.openAnimation(big_Pricture, animation1);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles every grid bitmap and resets the static selection list so the next album pick
		// starts empty.
		for (Bitmap bmp : gridListInfo) {
			if (bmp != null) {
				bmp.recycle();
			}
		}
		MyAdapter.mSelectedImage = new LinkedList<String>();
	}

	// 选择照片或拍照弹出框
	private void openDialogPhoto() {
		DialogPhoto dialogPhoto = new DialogPhoto(context,
				R.layout.dialog_photo_select, R.style.dialogPhoto,
				R.style.dialogPhotoAnimation);
		dialogPhoto.showDialog();
		dialogPhoto.setParameter(DirectoryPATH, FilePATH, FROM_CAMERA,
				FROM_ALBUM, certificateNum + "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10020 is the web page result. Success needs both RESULT_OK and a stored thirdPartyIsOpen
		// of 1; other result codes show nothing.
		if (requestCode == 10020) {
			int thirdParty = SharedPreferencesUtil.getInt(
					GlobalConfig.sp_name, "thirdPartyIsOpen", 0, this);
			if (resultCode == RESULT_OK) {
				if (thirdParty == 1) {
					showResultDialog(1);
				} else {
					myApplication.showToastInfo("实名认证失败");
				}

			} else if (resultCode == RESULT_CANCELED) {
				myApplication.showToastInfo("实名认证失败");
			}
		} else {
			// 照相后返回压缩图片
			switch (requestCode) {
			case FROM_CAMERA:// 相机
				// A camera photo counts as taken when the camera returned RESULT_OK and the file at
				// FilePATH exists. Compression and the grid update then run through the handler.
				if (resultCode == RESULT_OK && new File(FilePATH).exists()) {
					Message message = new Message();
					message.what = FROM_CAMERA;
					handler.sendMessage(message);
				}
				break;
			default:
				break;
			}
			// 从相册选择后返回压缩图片
			if (requestCode == FROM_ALBUM && resultCode == RESULT_OK) {// 可选择多张照片
				ArrayList<Bitmap> list = new ArrayList<Bitmap>();
				for (String path : MyAdapter.mSelectedImage) {
					Bitmap bmp = null;
					try {
						bmp = BitmapUtils.getSmallBitmap(BitmapUtils
								.compressImage(context, path, path, 40));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					list.add(bmp);
				}
				refreshAlbumAdapter(list);
			}
		}
	}

	/**
	 * FROM_CAMERA posts CAMERA_UI back onto this same handler, so the compression and grid update
	 * run on its thread. FROM_ALBUM does nothing.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case FROM_CAMERA:
				handler.post(CAMERA_UI);
				break;
			case FROM_ALBUM:
				break;
			}
		}
	};

	// 刷新照相后的adapter的UI
	Runnable CAMERA_UI = new Runnable() {
		public void run() {
			// 压缩图片
			try {
				// Compresses the file in place and keeps the returned path. If this throws,
				// FilePATH keeps the uncompressed file.
				FilePATH = BitmapUtils.compressImage(context, FilePATH,
						FilePATH, 40);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			Bitmap bitmapCAMERA = BitmapUtils.getSmallBitmap(FilePATH);
			ArrayList<Bitmap> bitList = new ArrayList<Bitmap>();
			bitList.add(bitmapCAMERA);
			refreshCameraAdapter(bitList);

			// Adds the path at the front, matching the front insertion in gridListInfo, so both
			// lists share indexes for deleteImage.
			MyAdapter.mSelectedImage.add(0, FilePATH);
		};
	};

	private void refreshCameraAdapter(ArrayList<Bitmap> list) {
		for (Bitmap map : list) {
			// Inserting at index 0 keeps the "+" placeholder last.
			gridListInfo.add(0, map);
		}
		gridView_Adapter.notifyDataSetChanged();
	}

	private void refreshAlbumAdapter(ArrayList<Bitmap> list) {
		// Recycles all old bitmaps, including the placeholder, which is why the placeholder is
		// decoded again below.
		for (int i = 0; i < gridListInfo.size(); i++) {
			Bitmap bmp = gridListInfo.get(i);
			if (bmp != null) {
				bmp.recycle();
			}
		}
		gridListInfo.clear();
		for (Bitmap map : list) {
			gridListInfo.add(map);
		}
		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_add);
		gridListInfo.add(bmp);
		gridView_Adapter.notifyDataSetChanged();
	}

	/**
	 * 将选中的图片转化为Base64的String
	 */
	private String postPhotos(ArrayList<Bitmap> bitmap) {
		StringBuffer buffer = new StringBuffer();
		// Stops before the last element to skip the placeholder, then drops the trailing comma.
		// For example, two photos give "b64a,b64b". The caller only gets here when the size is
		// above 1.
		for (int i = 0; i < bitmap.size() - 1; i++) {
			Bitmap bp = bitmap.get(i);
			buffer.append(BitmapUtils.BitmapToBase64(bp)).append(",");
		}
		return buffer.substring(0, buffer.length() - 1).toString();
	}

	// 初始化gridview图片滑入滑出动画
	private void initAnimation() {
		// animation1 opens the full-size preview and animation2 closes it.
		animation1 = AnimationUtils.loadAnimation(this,
				R.anim.tutorail_scalate_top);
		animation2 = AnimationUtils.loadAnimation(this,
				R.anim.tutorail_scalate_bottom);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.big_Pricture:// 大图滑出
			// Plays the closing animation only when the preview is currently visible.
			if (big_Pricture.isShown()) {
				AnimationUtil.closeAnimation(v, animation2);
			}
			break;
		}
	}

	/**
	 * 删除图片
	 */
	private void deleteImage(View view, final int position) {
		// Shows the tile's delete icon and a shake that persists through fillAfter. Tapping the
		// icon removes the captured position from both the path list and the bitmap list.
		ImageView deleteImg = (ImageView) view.findViewById(R.id.delete_img);
		deleteImg.setVisibility(View.VISIBLE);
		Animation shake = AnimationUtils.loadAnimation(context,
				R.anim.delete_anim);
		shake.reset();
		shake.setFillAfter(true);
		view.startAnimation(shake);
		deleteImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyAdapter.mSelectedImage.remove(position);
				gridListInfo.remove(position);
				certificate_gridview.clearDisappearingChildren();
				gridView_Adapter.notifyDataSetChanged();
			}
		});
	}

	private void showResultDialog(int i) {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_realname,
				null);
		TextView content = (TextView) view.findViewById(R.id.dialog_realName_content);
		TextView result = (TextView) view.findViewById(R.id.dialog_realName_result);
		// Mode 1 reports the payment account bound by the web flow, mode 2 reports photos
		// submitted, and any other value returns without a dialog.
		if (i == 1) {// 签名注册
			// The account shown is the mobile number from the stored userInfo JSON when present
			// and non-empty; otherwise it is the separately stored "mobile".
			String mobile = SharedPreferencesUtil.getString(
					GlobalConfig.sp_name, "mobile", "".toString(), this);
			String beanJson = SharedPreferencesUtil.getString(
					GlobalConfig.sp_name, "userInfo", "", this);
			if (beanJson != null && !beanJson.equals("")) {
				UserInfo_Bean bean = JSONObject.parseObject(beanJson,
						UserInfo_Bean.class);
				if (bean.getMobilePhone() != null
						&& !bean.getMobilePhone().equals("")) {
					result.setText(Html.fromHtml("汇潮支付账户："
							+ "<font color=#12ADFF>"
							+ bean.getMobilePhone() + "</font>"));
				} else {
					result.setText(Html.fromHtml("汇潮支付账户："
							+ "<font color=#12ADFF>" + mobile + "</font>"));
				}
				L.e("注册完成", result.getText().toString());
			} else {
				result.setText(Html.fromHtml("汇潮支付账户："
						+ "<font color=#12ADFF>" + mobile + "</font>"));
			}
			content.setText("已经绑定汇潮支付");
		} else if (i == 2) {// 上传证件照
			content.setText("认证信息已提交");
			result.setText(Html.fromHtml("<font color=#12ADFF>等待审核</font>"));
		} else {
			return;
		}
		// Both buttons do the same thing: close the dialog, open the trade-password screen with
		// formRealName set to true, and finish this activity.
		BasicDialog.Builder builder = new BasicDialog.Builder(this)
				.setTitle("").setContentView(view);
		builder.setConfirmButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				Intent intent = new Intent(RealName_Activity.this,
						Setting_TradePassword_Activity.class);
				intent.putExtra("formRealName", true);
				startActivity(intent);
				finish();
			}
		});
		builder.setCancelButton("", true, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				Intent intent = new Intent(RealName_Activity.this,
						Setting_TradePassword_Activity.class);
				intent.putExtra("formRealName", true);
				startActivity(intent);
				finish();
			}
		});
		builder.create().show();
	}
}
