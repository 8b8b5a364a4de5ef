/*
 * Serializable bean for one upgrade offer: a force flag, an int status, and the new version,
 * description, upgrade path and protocol version strings, each with a getter and setter.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class DeviceUpgradeInfo implements Serializable {
	/**
	 * forceUpgrade starts false and upgradeStatus starts 0; the four strings stay null until set.
	 */
	private boolean forceUpgrade;
	private int upgradeStatus;
	private String newVersion;// 升级版本号
	private String upgradeDescription;// 升级描述
	private String upgradeUrl;// 升级路径
	private String appProtocolVer;// 协议版本号

	public String getAppProtocolVer() {
		return appProtocolVer;
	}

	public void setAppProtocolVer(String appProtocolVer) {
		this.appProtocolVer = appProtocolVer;
	}

	/**
	 * Being an is-prefixed boolean accessor, bean tools see this property as forceUpgrade.
	 */
	public boolean isForceUpgrade() {
		return forceUpgrade;
	}

	public void setForceUpgrade(boolean forceUpgrade) {
		this.forceUpgrade = forceUpgrade;
	}

	public int getUpgradeStatus() {
		return upgradeStatus;
	}

	public void setUpgradeStatus(int upgradeStatus) {
		this.upgradeStatus = upgradeStatus;
	}

	public String getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public String getUpgradeDescription() {
		return upgradeDescription;
	}

	public void setUpgradeDescription(String upgradeDescription) {
		this.upgradeDescription = upgradeDescription;
	}

	public String getUpgradeUrl() {
		return upgradeUrl;
	}

	public void setUpgradeUrl(String upgradeUrl) {
		this.upgradeUrl = upgradeUrl;
	}

}
