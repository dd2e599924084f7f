/*
 * Tracks the presenter's view and shows progress while work is pending, counting start and end
 * calls so that overlapping work shows progress once and hides it after the last end.
 */
package com.belribex.lib.mvp;

/**
 * ================================================
 *  presenter基类，自己公司项目需要的话，请拓展成自己的
 * ================================================
 */

public abstract class BasePresenter<V extends IBaseContract.IBaseV> implements IBaseContract.IBaseP {

	protected V v;

	@Override
	public void setV(IBaseContract.IBaseV v) {
		this.v = (V) v;
	}


	private int count = 0;
	protected void start() {
		if (count == 0) {
			showProgress();
		}
		count++;
	}

	protected void start(int count) {
		if (this.count == 0) {
			showProgress();
		}
		this.count = count;
	}

	protected void end() {
		count--;
		// Clamping keeps an unmatched end() from making the count negative.
		count = Math.max(count, 0);
		if (count == 0) {
			hideProgress();
		}
	}

	public void showProgress() {

	}

	public void hideProgress() {

	}
}
