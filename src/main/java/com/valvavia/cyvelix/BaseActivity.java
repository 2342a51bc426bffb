/*
 * Provides a base Activity for screens that find their layout, widgets and other resources by
 * resource name instead of generated ids. onCreate resolves the subclass's layout name and reads
 * the shared UI config from CYVELIXActivityUIManager to pick a theme and a loading-dialog
 * callback. It then sets the content view and calls initBaseView, getDataIntent, initView and
 * setUpData in that order. The shared top bar (back image, title, right text view) is styled from
 * that config. Helpers send loading and alert dialogs either to callbacks from the config or to
 * built-in ProgressDialog and ChatDialog instances kept in fields.
 */
package com.valvavia.cyvelix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvelix.config.ActivityUIConfigParamData;
import com.cyvelix.config.KF5ActivityUiConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.api.DialogBtnClickCallBack;
import com.cyvelix.config.api.HttpRequestLoadingDialogCallBack;
import com.cyvelix.init.CYVELIXConfig;
import com.cyvelix.utils.ResourceIDFinder;
import com.cyvelix.view.ChatDialog;
import com.cyvelix.view.ProgressDialog;

import android.support.v4.app.FragmentActivity;

/**
 * Subclasses supply getViewName and initView. The widget fields below stay null when the layout
 * lacks those views, so every setter checks for null first.
 */
public abstract class BaseActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Refers to this same object and is set first in onCreate, so the dialog and toast helpers
	 * have a context. It is null before onCreate runs.
	 */
	protected Activity activity;
	/**
	 * Comes from getViewName and is used both to resolve the layout id and in error messages.
	 */
	private String layoutName;

	protected TextView tvRightView;
	private ImageView backImg;
	private TextView tvTitle;
	/**
	 * Each dialog is built on first use and then reused, so later calls reconfigure the same
	 * instance.
	 */
	private ChatDialog chatDialogOneBtn, chatDialogTwoBtn;
	private ProgressDialog dialogView;
	/**
	 * When the config supplies this callback, showDialog and closeDialog hand loading display to
	 * it, and dialogView is never created.
	 */
	private HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack;
	/**
	 * Null when the manager returns no config; every use checks for that and then keeps the
	 * layout's own styling.
	 */
	protected KF5ActivityUiConfig kf5ActivityUiConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// The name must be read before setLayoutResourceID, which resolves it.
		layoutName = getViewName();
		// An id of 0 or less means no layout of that name was found. Then nothing is inflated,
		// none of the lifecycle hooks run and only a toast is shown.
		if (setLayoutResourceID() > 0) {
			kf5ActivityUiConfig = CYVELIXActivityUIManager
					.getKf5ActivityUiConfig();
			if(kf5ActivityUiConfig != null)
			{
				httpRequestLoadingDialogCallBack = kf5ActivityUiConfig.getHttpRequestLoadingDialogCallBack();
				// setTheme is called before setContentView so that the inflated views use the
				// theme.
				if (kf5ActivityUiConfig.getThemeId() > 0) {
					setTheme(kf5ActivityUiConfig.getThemeId());
				}
			}
			// The base bar widgets are found first and intent data is read next, so initView and
			// setUpData can rely on both.
			setContentView(setLayoutResourceID());
			initBaseView();
			getDataIntent();
			initView();
			setUpData();

		} else {
			showToast("名为：" + layoutName + "的布局文件不存在!\n亲检查您的代码");
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called on every destroy of any subclass instance.
		CYVELIXConfig.INSTANCE.releaseResource();
	}

	/**
	 * Hook run last in onCreate, after initView; it is empty by default.
	 */
	protected void setUpData() {

	}

	/**
	 * getWidgetByName throws for an id name that no resource has. It returns null when the id
	 * exists but this layout lacks the view, which is the case the checks below handle.
	 */
	private void initBaseView() {
		backImg = getWidgetByName("kf5_return_img");
		if (backImg != null) {
			backImg.setOnClickListener(this);
			if (kf5ActivityUiConfig != null
					&& kf5ActivityUiConfig.getBackImgSource() != 0) {
				backImg.setImageResource(kf5ActivityUiConfig.getBackImgSource());
			}
		}

		RelativeLayout topLayout = getWidgetByName("kf5_top_layout");
		if (topLayout != null && kf5ActivityUiConfig != null) {
			// The color is applied only when it differs from
			// ActivityUIConfigParamData.TITLEBAR_BG; otherwise the layout's own background stays.
			if (kf5ActivityUiConfig.getTopBarBackground() != ActivityUIConfigParamData.TITLEBAR_BG) {
				topLayout.setBackgroundColor(kf5ActivityUiConfig
						.getTopBarBackground());
			}
			
			// A height of 0 or less keeps the layout's height. A positive value, such as 120,
			// replaces the layout params with MATCH_PARENT width by 120 pixels.
			int height = kf5ActivityUiConfig.getTopBarHeight();
			if(height > 0)
			{
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
				topLayout.setLayoutParams(params);
			}
		}

		tvTitle = getWidgetByName("kf5_title");
		if (tvTitle != null && kf5ActivityUiConfig != null) {
			// Only a color other than -1 and a size other than 22 are applied. With exactly those
			// values, the layout's own styling stays.
			if (kf5ActivityUiConfig.getTvTitleTextColor() != -1) {
				tvTitle.setTextColor(kf5ActivityUiConfig.getTvTitleTextColor());
			}

			if (kf5ActivityUiConfig.getTvTitleTextSize() != 22) {
				tvTitle.setTextSize(kf5ActivityUiConfig.getTvTitleTextSize());
			}
		}

		tvRightView = getWidgetByName("kf5_right_text_view");

		if (tvRightView != null) {
			tvRightView.setOnClickListener(this);
		}

		if (tvRightView != null && kf5ActivityUiConfig != null) {

			// A positive id is read as a ColorStateList, so the text color can follow state,
			// including the enabled state set by setTvRightViewEnable.
			if (kf5ActivityUiConfig.getTvRightViewTextColorId() > 0
					&& getResources().getColorStateList(
							kf5ActivityUiConfig.getTvRightViewTextColorId()) != null) {
				tvRightView
						.setTextColor(getResources().getColorStateList(
								kf5ActivityUiConfig
										.getTvRightViewTextColorId()));
			}

			// Only a size other than 20 replaces the layout's size, and a background resource of 0
			// is skipped.
			if (kf5ActivityUiConfig.getTvRightViewTextSize() != 20) {
				tvRightView
						.setTextSize(kf5ActivityUiConfig
								.getTvRightViewTextSize());
			}

			if (kf5ActivityUiConfig.getTvRightViewBackgroundSoure() != 0) {
				tvRightView
						.setBackgroundResource(kf5ActivityUiConfig
								.getTvRightViewBackgroundSoure());
			}
		}
	}

	protected void setTvRightViewEnable(boolean enable) {
		if (tvRightView != null) {
			tvRightView.setEnabled(enable);
		}
	}

	protected void setTvRightViewText(String text) {
		// Null or empty text is ignored and the current text stays.
		if (tvRightView != null && !TextUtils.isEmpty(text)) {
			tvRightView.setText(text);
		}
	}

	protected void setTvRightViewInvisible() {
		if (tvRightView != null) {
			tvRightView.setVisibility(View.INVISIBLE);
		}
	}

	protected void setTvTitleInvisible() {
		if (tvTitle != null) {
			tvTitle.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns false when the layout has no right view.
	 */
	protected boolean isTvRightViewEnable() {
		return tvRightView != null && tvRightView.isEnabled();
	}

	protected void setTvTitleText(String text) {
		if (tvTitle != null && !TextUtils.isEmpty(text)) {
			tvTitle.setText(text);
		}
	}

	protected String getTvTitleText() {
		// Returns an empty string when the title view is absent.
		return tvTitle != null ? tvTitle.getText().toString() : "";
	}

	protected boolean isTvTitleShown() {
		// isShown also requires every ancestor to be visible and attached, not just the title
		// itself.
		return tvTitle != null && tvTitle.isShown();
	}

	/**
	 * Hook run after initBaseView and before initView, for reading the launching Intent.
	 */
	protected void getDataIntent() {
	};

	/**
	 * Returns 0 when no layout of that name is found, which onCreate treats as missing.
	 */
	private int setLayoutResourceID() {
		return ResourceIDFinder.getResLayoutID(layoutName);
	}

	/**
	 * Must name an existing layout resource; it is called once, at the start of onCreate.
	 */
	protected abstract String getViewName();

	/**
	 * Runs after the content view is set, so widgets can be looked up by name here.
	 */
	protected abstract void initView();

	@SuppressWarnings("unchecked")
	protected <T extends View> T getWidgetByName(String elementName) {
		int id = getResID(elementName);
		if (id == 0) {// 错误检查：
			throw new IllegalArgumentException("布局" + layoutName
					+ "中，Id名称为：" + elementName + "的组件不存在！\n请检查您的代码");
		}
		// findViewById searches only this activity's view hierarchy, so an id that belongs to
		// another layout returns null.
		return (T) findViewById(id);

	}

	protected int getResID(String elementName) {
		return ResourceIDFinder.getResIdID(elementName);
	}

	protected int getColorByName(String colorName) {
		return getResources().getColor(ResourceIDFinder.getResColorID(colorName));
	}

	protected int getDimensionByName(String dimensionName) {
		return ResourceIDFinder.getResDimenID(dimensionName);
	}
	
	protected Drawable getResDrawableByName(String drawableName) {
		return getResources().getDrawable(ResourceIDFinder.getResDrawableID(drawableName));
	}
	

	protected int getResAnimIDByAnimName(String animName) {
		return ResourceIDFinder.getResAnimID(animName);
	}

	protected String getResString(String idName) {
		return getString(ResourceIDFinder.getResStringID(idName));
	}

	protected int getResLayoutID(String layoutName) {
		return ResourceIDFinder.getResLayoutID(layoutName);
	}

	/**
	 * "Right" maps to a positive click and "left" to a negative click or to the single button.
	 */
	public interface OnDialogBtnClickCallBack {
		void onRightBtnClick();

		void onLeftBtnClick();
	}

	protected void startActivityWithoutExtras(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}

	protected void startActivityWithExtras(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		// The bundle's entries are copied into the Intent's extras.
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * With a config callback, showing is fully delegated. Otherwise one ProgressDialog is reused
	 * and its content changes only for non-empty text, so an empty string shows the previous text
	 * again.
	 */
	protected void showDialog(String content) {
		if (httpRequestLoadingDialogCallBack != null) 
		{
			httpRequestLoadingDialogCallBack.onHttpRequestStart(activity, content);
		}
		else 
		{
			if (dialogView == null) 
			{
				dialogView = new ProgressDialog(activity);
			}
			if (!TextUtils.isEmpty(content)) 
			{
				dialogView.setContent(content);
			}
			dialogView.show();
		}
	}

	/**
	 * Reflects only the built-in dialog, so it stays false while a config callback handles
	 * loading.
	 */
	protected boolean isDialogShowing() {
		return dialogView != null && dialogView.isShowing();
	}

	/**
	 * Makes the same branch choice as showDialog, so the callback's finish hook runs whenever that
	 * callback handled the start.
	 */
	protected void closeDialog() {
		if (httpRequestLoadingDialogCallBack != null) {
			httpRequestLoadingDialogCallBack.onHttpRequestFinish(activity);
		} else {
			if (dialogView != null)
				dialogView.dismiss();
		}
	}

	protected void showToast(String content) {
		Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
	}

	protected void showInternetErrorToast() {
		Toast.makeText(activity, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	protected void showInternetRequestNotOkDialog(String errorMsg) {
		if (!TextUtils.isEmpty(errorMsg)) {
			// Falls back to a generic message when errorMsg is null or empty.
			showDialogWithOneBtn("温馨提示", errorMsg, "确定", null);
		} else {
			showDialogWithOneBtn("温馨提示", "请求失败", "确定", null);
		}
	}

	protected void showDialogWithOneBtn(String title, String msg,
			String btnText,
			final OnDialogBtnClickCallBack onDialogBtnClickCallBack) {

		// A user-defined dialog from the config takes precedence. Its left label is fixed, and a
		// positive click reports onRightBtnClick.
		if (kf5ActivityUiConfig != null
				&& kf5ActivityUiConfig.getUserDefinedDialogCallBack() != null) {
			kf5ActivityUiConfig.getUserDefinedDialogCallBack()
					.onShowUserDefinedDialog(activity, title, msg, "取消",
							btnText, new DialogBtnClickCallBack() {

								@Override
								public void onPositiveBtnClick() {
									if (onDialogBtnClickCallBack != null) {
										onDialogBtnClickCallBack
												.onRightBtnClick();
									}

								}

								@Override
								public void onNegativeBtnClick() {
									if (onDialogBtnClickCallBack != null) {
										onDialogBtnClickCallBack
												.onLeftBtnClick();
									}

								}
							});
		} else {
			if (chatDialogOneBtn == null) {
				chatDialogOneBtn = new ChatDialog(activity);
			}
			// The single button is the left one, so its click reports onLeftBtnClick. The dialog
			// is dismissed before the callback runs.
			chatDialogOneBtn.setTitle(title).setMessage(msg)
					.setLeftButton(btnText, new ChatDialog.onClickListener() {

						@Override
						public void onClick(ChatDialog dialog) {
							dialog.dismiss();
							if (onDialogBtnClickCallBack != null) {
								onDialogBtnClickCallBack.onLeftBtnClick();
							}

						}
					});

			chatDialogOneBtn.show();
		}

	}

	public void showDialogWithTwoBtn(String title, String msg,
			String leftBtnTxt, final String rightBtnTxt,
			final OnDialogBtnClickCallBack onDialogBtnClickCallBack) {

		// Uses the same routing as the one-button dialog and passes both labels to the
		// user-defined dialog when one is present.
		if (kf5ActivityUiConfig != null
				&& kf5ActivityUiConfig.getUserDefinedDialogCallBack() != null) {
			kf5ActivityUiConfig.getUserDefinedDialogCallBack()
					.onShowUserDefinedDialog(activity, title, msg, leftBtnTxt,
							rightBtnTxt, new DialogBtnClickCallBack() {

								@Override
								public void onPositiveBtnClick() {
									if (onDialogBtnClickCallBack != null) {
										onDialogBtnClickCallBack
												.onRightBtnClick();
									}

								}

								@Override
								public void onNegativeBtnClick() {
									if (onDialogBtnClickCallBack != null) {
										onDialogBtnClickCallBack
												.onLeftBtnClick();
									}

								}
							});
		} else {
			if (chatDialogTwoBtn == null) {
				chatDialogTwoBtn = new ChatDialog(activity);
			}
			// These chained calls replace the reused dialog's title, message and both listeners on
			// each call.
			chatDialogTwoBtn
					.setTitle(title)
					.setMessage(msg)
					.setLeftButton(leftBtnTxt, new ChatDialog.onClickListener() {

						@Override
						public void onClick(ChatDialog dialog) {
							dialog.dismiss();
							if (onDialogBtnClickCallBack != null) {
								onDialogBtnClickCallBack.onLeftBtnClick();
							}
						}
					})
					.setRightButton(rightBtnTxt, new ChatDialog.onClickListener() {

						@Override
						public void onClick(ChatDialog dialog) {
							dialog.dismiss();
							if (onDialogBtnClickCallBack != null) {
								onDialogBtnClickCallBack.onRightBtnClick();
							}

						}
					});

			chatDialogTwoBtn.show();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back image is handled here. tvRightView also reports to this listener, so a
		// subclass that overrides onClick must call super to keep back navigation.
		if (v == backImg) {
			finish();
		}
	}

	protected static final int HTTP_OK = 0;

}
