/*
 * Shows a list of alarm messages' images as a swipeable full-screen pager. Callers do not put the
 * messages in the Intent: they post them as a sticky RxBus event and pass only the index of the
 * message to open. onCreate subscribes to that event, and each delivery runs initImages, which
 * rebuilds the flat URL list, the per-message URL map and the adapter. Changing page updates the
 * "n/total" indicator and marks the message that owns the shown URL as read, in memory and in
 * AlertMsgDb. Tapping an image toggles the share bar, and the share icon looks for a local file of
 * the current image and shares it.
 */
package com.dormelin.weeye.view.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.ShareUtil;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.base.view.FenrofenViewPager;
import com.fenrofen.base.view.photoview.PhotoView;
import com.fenrofen.base.view.photoview.PhotoViewAttacher;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImagePagerActivity extends BaseActivity {

	/**
	 * Request code the static starters pass to startActivityForResult, so the caller can recognise
	 * this result in onActivityResult.
	 */
	public static final int CODE_PREVIEW = 0x03E9;

	public static final String EXTRA_IMAGE_INDEX = "image_index";

	private static final String STATE_POSITION = "STATE_POSITION";

	@BindView(R.id.layout_share_image)
	RelativeLayout layoutShareImage;
	@BindView(R.id.fenrofen_view_pager)
	FenrofenViewPager fenrofenViewPager;
	@BindView(R.id.tv_indicator)
	TextView tvIndicator;

	/**
	 * Index into the message list, not into the image list; initImages converts it to the first
	 * image of that message.
	 */
	int pagerPosition;

	private Disposable disposable;
	private List<DeviceAlarmMessage> alarmMessageInfo;
	private AlertMsgDb alertMsgDb;
	/**
	 * Set by initImages once any message has an event time; nothing here resets it, so it stays
	 * true across later deliveries.
	 */
	private boolean isNew = false;

	/**
	 * Key is the message index in alarmMessageInfo and value is that message's URLs, so
	 * getAlarmMessage can map a page's URL back to its message.
	 */
	private SparseArray<List<String>> sparseArray;

	public static void startImagePreview(Fragment fragment, int index, List<DeviceAlarmMessage> alarmMessageList) {
		Intent intent = new Intent(fragment.getActivity(), ImagePagerActivity.class);
		Bundle bundle = new Bundle();
		// Posted sticky before the activity starts so the subscription in onCreate still receives
		// it. Only the list is copied: the message objects are shared, so setUrList in initImages
		// changes the caller's objects.
		RxBus.getInstance().postSticky(new RxEvent.AlertImageData(new ArrayList<DeviceAlarmMessage>(alarmMessageList)));
		bundle.putInt(EXTRA_IMAGE_INDEX, index);
		intent.putExtras(bundle);
		fragment.startActivityForResult(intent, CODE_PREVIEW);
	}

	public static void startImagePreview(Activity activity, int index, List<DeviceAlarmMessage> alarmMessageList) {
		Intent intent = new Intent(activity, ImagePagerActivity.class);
		Bundle bundle = new Bundle();
		RxBus.getInstance().postSticky(new RxEvent.AlertImageData(new ArrayList<DeviceAlarmMessage>(alarmMessageList)));
		bundle.putInt(EXTRA_IMAGE_INDEX, index);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, CODE_PREVIEW);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pager_image);
		setStatusBarColorSingle(R.color.color_preview_black_2);
		setToolBarColorSingle(R.color.color_preview_black_2);

		alertMsgDb = AlertMsgDb.getInstance(this);
		pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		// The sticky observable replays the last AlertImageData, and any later post rebuilds the
		// pager again; the subscription is disposed in onDestroy.
		disposable = RxBus.getInstance().toObservableSticky(RxEvent.AlertImageData.class).subscribe(alertImageData -> {
			alarmMessageInfo = alertImageData.deviceAlarmMessages;
			initImages();
		});
		// If the sticky event was delivered during subscribe, initImages has already selected its
		// page, and this call then replaces that page with the saved one.
		if (savedInstanceState != null) {
			fenrofenViewPager.setCurrentItem(savedInstanceState.getInt(STATE_POSITION, fenrofenViewPager.getCurrentItem()));
		}
	}

	private void initImages() {
		sparseArray = new SparseArray<>();
		final List<String> urls = new ArrayList<>();
		int selectIndex = 0;
		for (int i = 0; i < alarmMessageInfo.size(); i++) {
			// selectIndex is the URL count before this message's URLs are added, so it points at
			// its first image. Messages with 2, 1 and 2 images and pagerPosition 2 give
			// selectIndex 3 and "4/5". An out-of-range pagerPosition leaves 0.
			if (i == pagerPosition) {
				selectIndex = urls.size();
			}
			DeviceAlarmMessage alarmMessageInfo = this.alarmMessageInfo.get(i);
			if (!TextUtils.isEmpty(alarmMessageInfo.getEventTime())) {
				isNew = true;
			}
			List<String> list;
			// Without imageUrl1 the message's stored URL list is used as is; otherwise the list is
			// built from the URL fields and written back onto the message.
			if (TextUtils.isEmpty(alarmMessageInfo.getImageUrl1())) {
				list = alarmMessageInfo.getUrList();
			} else {
				list = dealImageUrl(alarmMessageInfo);
				alarmMessageInfo.setUrList(list);
			}
			urls.addAll(list);
			sparseArray.put(i, list);
		}

		String indicatorText = String.format(Locale.CHINA, "%d/%d", selectIndex + 1, urls.size());
		setTitle(indicatorText);
		tvIndicator.setText(indicatorText);

		SamplePagerAdapter pagerAdapter = new SamplePagerAdapter(urls);
		fenrofenViewPager.setAdapter(pagerAdapter);
		// Removes the listener from a previous delivery so rebuilds do not stack listeners.
		fenrofenViewPager.clearOnPageChangeListeners();
		fenrofenViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				SamplePagerAdapter adapter = (SamplePagerAdapter) fenrofenViewPager.getAdapter();
				if (adapter == null) {
					return;
				}

				String title = String.format(Locale.CHINA, "%d/%d", position + 1, adapter.getCount());
				setTitle(title);
				tvIndicator.setText(title);

				// Looks up by URL string, so when two messages hold the same URL the one with the
				// lower index is marked read.
				DeviceAlarmMessage infoBean = getAlarmMessage(urls.get(position));
				if (infoBean == null) return;

				infoBean.setIsRead("Y");
				alertMsgDb.updateAlertMsgIsRead(infoBean.getMsgID());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		fenrofenViewPager.setCurrentItem(selectIndex);
	}

	/**
	 * Builds one or two URLs: the first from imageUrl1, or else the first stored URL, and the
	 * second from imageUrl2, or else the second stored URL, but only when the stored list has
	 * exactly two entries.
	 */
	private List<String> dealImageUrl(DeviceAlarmMessage alarmMessageInfo) {
		List<String> list = new ArrayList<>();
		if (!TextUtils.isEmpty(alarmMessageInfo.getImageUrl1())) {
			list.add(alarmMessageInfo.getImageUrl1());
		} else {
			list.add(alarmMessageInfo.getUrList().get(0));
		}
		if (!TextUtils.isEmpty(alarmMessageInfo.getImageUrl2())) {
			list.add(alarmMessageInfo.getImageUrl2());
		} else {
			if (alarmMessageInfo.getUrList().size() == 2) {
				list.add(alarmMessageInfo.getUrList().get(1));
			}
		}
		return list;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (disposable != null) {
			disposable.dispose();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saved so onCreate can reopen the same page after recreation.
		outState.putInt(STATE_POSITION, fenrofenViewPager.getCurrentItem());
		super.onSaveInstanceState(outState);
	}

	/**
	 * Creates a new PhotoView for each page and removes it on destroy, so isViewFromObject
	 * compares view identity.
	 */
	public class SamplePagerAdapter extends PagerAdapter {

		private List<String> urls;

		public SamplePagerAdapter(List<String> urls) {
			this.urls = urls;
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());

			// When isNew, every page gets the AI video info and create date of the first message,
			// whichever message the page's URL belongs to.
			if (isNew && alarmMessageInfo.size() > 0) {
				photoView.setImageUri(urls.get(position),
						alarmMessageInfo.get(0).getAiVideoInfoList(),
						alarmMessageInfo.get(0).getCreateDate());
			} else {
				photoView.setImageUri(urls.get(position));
			}

			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					// Each tap toggles the share bar between VISIBLE and GONE.
					if (layoutShareImage.getVisibility() == View.VISIBLE) {
						layoutShareImage.setVisibility(View.GONE);
					} else {
						layoutShareImage.setVisibility(View.VISIBLE);
					}
				}
			});

			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	@OnClick(R.id.iv_share_image)
	public void onViewClicked() {
		int currentItem = fenrofenViewPager.getCurrentItem();
		SamplePagerAdapter pagerAdapter = (SamplePagerAdapter) fenrofenViewPager.getAdapter();

		if (pagerAdapter == null) {
			return;
		}

		String imageUrl = pagerAdapter.urls.get(currentItem);
		Logger.i("tag", "filePath--alarmImage--share:" + imageUrl);
		File file;
		// A URL that is already a path under the alert image directory is used as the file
		// directly.
		if (imageUrl.startsWith(FileUtil.getInstance().getAlertImagePath())) {
			file = new File(imageUrl);
		} else {
			String[] splits = imageUrl.split(".jpg\\?");
			if (splits.length > 0) {
				String[] split = splits[0].split("/");
				String imageName = split[split.length - 1];
				file = new File(FileUtil.getInstance().getAlertImagePath(), imageName);
				if (!file.exists()) {
					file = new File(FileUtil.getInstance().getAlertImagePath(), imageName + ".jpg");
				}
			} else {
				file = null;
			}
		}

		// Fall back to Fresco's disk cache when no local copy exists
		if (file == null || !file.exists()) {
			// The lookup finds the file only if the pipeline cached the image under the key of a
			// plain request for this same URI, and only a file-backed resource yields a File.
			Uri uri = Uri.parse(imageUrl);
			ImageRequest imageRequest = ImageRequestBuilder
					.newBuilderWithSource(uri)
					.build();
			ImagePipelineFactory imagePipelineFactory = Fresco.getImagePipelineFactory();
			CacheKey cacheKey = imagePipelineFactory.getImagePipeline().getCacheKeyFactory()
					.getEncodedCacheKey(imageRequest, null);
			BinaryResource resource = imagePipelineFactory.getMainFileCache().getResource(cacheKey);
			if (resource instanceof FileBinaryResource) {
				file = ((FileBinaryResource) resource).getFile();
			}
		}

		// If no local or cached file is found, nothing is shared.
		if (file != null && file.exists()) {
			ShareUtil.shareImage(this, file, "");
			Logger.i("tag", "filePath--alarmImage--share2:" + file.getAbsolutePath());
		}
	}

	/**
	 * Uses j as the key, which works because initImages puts keys 0..n-1 with no gaps. Returns
	 * null when no message holds the URL.
	 */
	private DeviceAlarmMessage getAlarmMessage(String url) {

		for (int j = 0; j < sparseArray.size(); j++) {
			List<String> list = sparseArray.get(j);
			for (int k = 0; k < list.size(); k++) {
				if (list.get(k).equals(url)) {
					return alarmMessageInfo.get(j);
				}
			}
		}

		return null;
	}

	@Override
	public void finish() {
		super.finish();
	}
}
