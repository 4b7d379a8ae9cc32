package com.albetix.phone.custom;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view around its vertical axis through the given centre, like a card being flipped.
 * Halfway, when the card is edge-on, the listener swaps the content (e.g. back to face), and the
 * second half is mirrored so the new content reads the right way round.
 */
public class FlipCardAnimation extends Animation {

    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private Camera mCamera;
    private boolean mContentChanged;
    private OnContentChangeListener mListener;

    public FlipCardAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
    }

    public void setOnContentChangeListener(OnContentChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
        mContentChanged = false;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime >= 0.5f && !mContentChanged) {
            mContentChanged = true;
            if (mListener != null) {
                mListener.contentChange();
            }
        }
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        if (mContentChanged) {
            // Show the new face instead of the mirrored back of the old one.
            degrees -= 180f;
        }
        Matrix matrix = t.getMatrix();
        mCamera.save();
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }

    public interface OnContentChangeListener {
        void contentChange();
    }
}
