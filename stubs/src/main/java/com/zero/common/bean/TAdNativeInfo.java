/* Stand-in for the mediation SDK, the host program that loads this plug-in (README.md). */
package com.zero.common.bean;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A native ad in the host's model. */
public class TAdNativeInfo {

    private NativeAdWrapper<?> mNativeAdWrapper;
    private String mTitle;
    private String mDescription;
    private String mAdCallToAction;
    private String mRating;
    private Image mIcon;
    private List<Image> mImageList = new ArrayList<>();
    private int mSource;
    private int mAdt;
    private int mTtl;
    private int mAdSource;
    private int mPriority;

    /** Destroys the wrapped ad. */
    public void release() {
        if (mNativeAdWrapper != null) {
            mNativeAdWrapper.destroy();
        }
    }

    public NativeAdWrapper<?> getNativeAdWrapper() {
        return mNativeAdWrapper;
    }

    public void setNativeAdWrapper(NativeAdWrapper<?> nativeAdWrapper) {
        mNativeAdWrapper = nativeAdWrapper;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getAdCallToAction() {
        return mAdCallToAction;
    }

    public void setAdCallToAction(String adCallToAction) {
        mAdCallToAction = adCallToAction;
    }

    public String getRating() {
        return mRating;
    }

    public void setRating(String rating) {
        mRating = rating;
    }

    public Image getIcon() {
        return mIcon;
    }

    public void setIcon(Image icon) {
        mIcon = icon;
    }

    public List<Image> getImageList() {
        return mImageList;
    }

    public void setImageList(List<Image> imageList) {
        mImageList = imageList;
    }

    public int getSource() {
        return mSource;
    }

    public void setSource(int source) {
        mSource = source;
    }

    public int getAdt() {
        return mAdt;
    }

    public void setAdt(int adt) {
        mAdt = adt;
    }

    public int getTtl() {
        return mTtl;
    }

    public void setTtl(int ttl) {
        mTtl = ttl;
    }

    public int getAdSource() {
        return mAdSource;
    }

    public void setAdSource(int adSource) {
        mAdSource = adSource;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    /** An icon or image: a drawable or a URL, its size in px and KB, or a video's ratio alone. */
    public static class Image {

        private Drawable mDrawable;
        private String mUrl;
        private int mWidth;
        private int mHeight;
        private int mSize;
        private float mRatio;

        public Drawable getDrawable() {
            return mDrawable;
        }

        public void setDrawable(Drawable drawable) {
            mDrawable = drawable;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public int getWidth() {
            return mWidth;
        }

        public void setWidth(int width) {
            mWidth = width;
        }

        public int getHeight() {
            return mHeight;
        }

        public void setHeight(int height) {
            mHeight = height;
        }

        public int getSize() {
            return mSize;
        }

        public void setSize(int size) {
            mSize = size;
        }

        public float getRatio() {
            return mRatio;
        }

        public void setRatio(float ratio) {
            mRatio = ratio;
        }
    }
}
