/*
 * Wraps an installment list and forwards each getter to it unchanged. The no-argument constructor
 * leaves the field null, so the field must be assigned before any getter is called.
 */
package app.common;

import android.os.Parcelable;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

import java.util.ArrayList;

public class InstallmentInfo {
	public InstallmentShopInstallmentList shopInstallmentList;

	public InstallmentInfo() {
	}

	/**
	 * The argument is cast, so any other Parcelable type throws ClassCastException, while null is
	 * stored as is.
	 */
	public InstallmentInfo(Parcelable shopInstallmentList) {
		this.shopInstallmentList = (InstallmentShopInstallmentList) shopInstallmentList;
	}

	public int getInstallmentDef() {
		return this.shopInstallmentList.getInstallmentDef();
	}

	public String getInterestDisplayName() {
		return this.shopInstallmentList.getInterestDisplayName();
	}

	public ArrayList getBankList() {
		return this.shopInstallmentList.getBankList();
	}

	public boolean isHasInterest() {
		return this.shopInstallmentList.isHasInterest();
	}
}
