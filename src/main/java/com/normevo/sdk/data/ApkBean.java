/*
 * Parcelable description of an available update: an APK's checksum, size, package name, download
 * link and force flag, plus a nested AppVersion. writeToParcel and the Parcel constructor must
 * handle fields in the same order, and boxed fields go through writeValue/readValue so that null
 * values survive the round trip. The CREATOR fields let Android rebuild both classes, for example
 * when an ApkBean is nested inside AwStartInfo.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应用版本信息实体
 */

public class ApkBean implements Parcelable {
    public AppVersion appVersion; // 应用版本

    public String md5; // md5字段
    /**
     * Boxed, so an unknown size stays null across parcelling instead of turning into 0.
     */
    public Long size; // 文件大小
    public int status;
    public String packageName; // 包名
    public String uri; // 链接
    public Boolean force; // 是否强制更新

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Boolean getForce() {
        return force;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    @Override
    public String toString() {
        return "ApkBean{" +
                "appVersion=" + appVersion +
                ", md5='" + md5 + '\'' +
                ", size=" + size +
                ", status=" + status +
                ", packageName='" + packageName + '\'' +
                ", uri='" + uri + '\'' +
                ", force=" + force +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is appVersion, md5, size, status, packageName, uri, force. ApkBean(Parcel) reads
     * in exactly this order; reordering either side makes every later field read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested AppVersion through its own writeToParcel, or a null marker when
        // appVersion is null.
        dest.writeParcelable(this.appVersion, flags);
        dest.writeString(this.md5);
        // writeValue records a type tag before the value, so a null Long or Boolean reads back as
        // null.
        dest.writeValue(this.size);
        dest.writeInt(this.status);
        dest.writeString(this.packageName);
        dest.writeString(this.uri);
        dest.writeValue(this.force);
    }

    public ApkBean() {
    }

    public ApkBean(Parcel in) {
        // Needs AppVersion's class loader to find AppVersion.CREATOR for the nested object.
        this.appVersion = in.readParcelable(AppVersion.class.getClassLoader());
        this.md5 = in.readString();
        this.size = (Long) in.readValue(Long.class.getClassLoader());
        this.status = in.readInt();
        this.packageName = in.readString();
        this.uri = in.readString();
        this.force = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android uses this field to rebuild ApkBean objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ApkBean> CREATOR = new Parcelable.Creator<ApkBean>() {
        @Override
        public ApkBean createFromParcel(Parcel source) {
            return new ApkBean(source);
        }

        @Override
        public ApkBean[] newArray(int size) {
            return new ApkBean[size];
        }
    };

    // 应用版本实体
    public static class AppVersion implements Parcelable {
        /**
         * Boxed so that "unknown" (null) remains distinct from false after parcelling.
         */
        public Boolean isRelease; // 是否是稳定版本
        public String memo; // 版本描述
        public int versionCode; // 版本code
        public String versionName; // 版本名


        public Boolean getRelease() {
            return isRelease;
        }

        public void setRelease(Boolean release) {
            isRelease = release;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is isRelease, memo, versionCode, versionName; AppVersion(Parcel) must read
         * in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.isRelease);
            dest.writeString(this.memo);
            dest.writeInt(this.versionCode);
            dest.writeString(this.versionName);
        }

        public AppVersion() {
        }

        /**
         * Reads the fields back in writeToParcel's order; isRelease uses readValue so a null value
         * is restored as null.
         */
        public AppVersion(Parcel in) {
            this.isRelease = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.memo = in.readString();
            this.versionCode = in.readInt();
            this.versionName = in.readString();
        }

        public static final Parcelable.Creator<AppVersion> CREATOR = new Parcelable.Creator<AppVersion>() {
            @Override
            public AppVersion createFromParcel(Parcel source) {
                return new AppVersion(source);
            }

            @Override
            public AppVersion[] newArray(int size) {
                return new AppVersion[size];
            }
        };
    }
}
