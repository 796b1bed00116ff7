/*
 * Parcelable user profile: identity, contact, social counts, mission reward counts, wallets and
 * session string. writeToParcel and the Parcel constructor list 26 fields in the same order; both
 * must change together, or every later field decodes wrongly. Encoding differs by kind: boxed
 * numbers and flags use writeValue so null survives, and Dates become epoch milliseconds with -1
 * standing for null. isVisitor is a primitive written as one byte, and wallets are a typed list
 * rebuilt through Wallet.CREATOR. A freshly constructed instance counts as a visitor until
 * isVisitor is set otherwise.
 */
package com.normevo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.kwhttp.data.task.Wallet;

import java.util.Date;
import java.util.List;

public class AwUserInfo implements Parcelable {
    public String avatar; //	头像
    public Date birthday; //	生日
    public Long followByCount; //	关注我的数量
    public Long followForumBoardCount; //	我关注的吧数量
    public Long followUserCount; //	关注的人数量
    public Long forumBoardThreadLikeCount; //	喜欢的主题帖数量
    public Long forumBoardThreadLikedByCount; //	喜欢了我的主题帖数量
    public Long id; //	id
    public String identityName; // 身份证姓名
    public String identityNo; //	身份证号码
    public Boolean isBindMobile; //	是否绑定手机号
    public Boolean isForbidden; // 是否禁止访问
    /**
     * An int rather than a Boolean, so it has no null state and parcels with writeInt.
     */
    public int identityVerified; // 是否已通过身份验证
    public Boolean isTempUsername; //	是否是临时用户名
    /**
     * Defaults to true in the initializer and in both constructors; only setVisitor or a parcelled
     * byte can make it false.
     */
    public boolean isVisitor = true; //	是否是游客
    public Long missionUserLoopTaskRewardCount; //	可达成的等级数量
    public Long missionUserLoopTaskRewardReceivedCount; //	已达成的等级数量
    public Long missionUserLoopTaskRewardUnreceivedCount; //	未达成的等级数量
    public String mobile; //	手机号
    public String nickname; //	昵称
    public Date registerAt; //	注册时间
    public String session; //	session
    public Long sex; //	性别
    public String username; //	用户名
    public List<Wallet> wallet; //	钱包
    public String invitationCode;//邀请码
    /**
     * invitationCode has a getter but no setter here; it is filled by direct field access or from
     * a Parcel.
     */
    public String getInvitationCode() {
        return invitationCode;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Long getFollowByCount() {
        return followByCount;
    }

    public void setFollowByCount(Long followByCount) {
        this.followByCount = followByCount;
    }

    public Long getFollowForumBoardCount() {
        return followForumBoardCount;
    }

    public void setFollowForumBoardCount(Long followForumBoardCount) {
        this.followForumBoardCount = followForumBoardCount;
    }

    public Long getFollowUserCount() {
        return followUserCount;
    }

    public void setFollowUserCount(Long followUserCount) {
        this.followUserCount = followUserCount;
    }

    public Long getForumBoardThreadLikeCount() {
        return forumBoardThreadLikeCount;
    }

    public void setForumBoardThreadLikeCount(Long forumBoardThreadLikeCount) {
        this.forumBoardThreadLikeCount = forumBoardThreadLikeCount;
    }

    public Long getForumBoardThreadLikedByCount() {
        return forumBoardThreadLikedByCount;
    }

    public void setForumBoardThreadLikedByCount(Long forumBoardThreadLikedByCount) {
        this.forumBoardThreadLikedByCount = forumBoardThreadLikedByCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public Boolean getBindMobile() {
        return isBindMobile;
    }

    public void setBindMobile(Boolean bindMobile) {
        isBindMobile = bindMobile;
    }

    public Boolean getForbidden() {
        return isForbidden;
    }

    public void setForbidden(Boolean forbidden) {
        isForbidden = forbidden;
    }

    public int getIdentityVerified() {
        return identityVerified;
    }

    public void setIdentityVerified(int identityVerified) {
        this.identityVerified = identityVerified;
    }

    public Boolean getTempUsername() {
        return isTempUsername;
    }

    public void setTempUsername(Boolean tempUsername) {
        isTempUsername = tempUsername;
    }

    public boolean isVisitor() {
        return isVisitor;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    public Long getMissionUserLoopTaskRewardCount() {
        return missionUserLoopTaskRewardCount;
    }

    public void setMissionUserLoopTaskRewardCount(Long missionUserLoopTaskRewardCount) {
        this.missionUserLoopTaskRewardCount = missionUserLoopTaskRewardCount;
    }

    public Long getMissionUserLoopTaskRewardReceivedCount() {
        return missionUserLoopTaskRewardReceivedCount;
    }

    public void setMissionUserLoopTaskRewardReceivedCount(Long missionUserLoopTaskRewardReceivedCount) {
        this.missionUserLoopTaskRewardReceivedCount = missionUserLoopTaskRewardReceivedCount;
    }

    public Long getMissionUserLoopTaskRewardUnreceivedCount() {
        return missionUserLoopTaskRewardUnreceivedCount;
    }

    public void setMissionUserLoopTaskRewardUnreceivedCount(Long missionUserLoopTaskRewardUnreceivedCount) {
        this.missionUserLoopTaskRewardUnreceivedCount = missionUserLoopTaskRewardUnreceivedCount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Date getRegisterAt() {
        return registerAt;
    }

    public void setRegisterAt(Date registerAt) {
        this.registerAt = registerAt;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Long getSex() {
        return sex;
    }

    public void setSex(Long sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<Wallet> getWallet() {
        return wallet;
    }

    public void setWallet(List<Wallet> wallet) {
        this.wallet = wallet;
    }


    /**
     * Order: avatar, birthday, five follow/like counts, id, identityName, identityNo,
     * isBindMobile, isForbidden, identityVerified, isTempUsername, isVisitor, three mission
     * counts, mobile, nickname, registerAt, session, sex, username, wallet, invitationCode.
     * AwUserInfo(Parcel) reads in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        // A null birthday is written as -1 milliseconds. A Date whose getTime() is exactly -1
        // therefore also reads back as null.
        dest.writeLong(this.birthday != null ? this.birthday.getTime() : -1);
        dest.writeValue(this.followByCount);
        dest.writeValue(this.followForumBoardCount);
        dest.writeValue(this.followUserCount);
        dest.writeValue(this.forumBoardThreadLikeCount);
        dest.writeValue(this.forumBoardThreadLikedByCount);
        dest.writeValue(this.id);
        dest.writeString(this.identityName);
        dest.writeString(this.identityNo);
        dest.writeValue(this.isBindMobile);
        dest.writeValue(this.isForbidden);
        dest.writeInt(this.identityVerified);
        dest.writeValue(this.isTempUsername);
        // The primitive boolean is stored as one byte, 1 for true and 0 for false; the reader
        // treats any nonzero byte as true.
        dest.writeByte(this.isVisitor ? (byte) 1 : (byte) 0);
        dest.writeValue(this.missionUserLoopTaskRewardCount);
        dest.writeValue(this.missionUserLoopTaskRewardReceivedCount);
        dest.writeValue(this.missionUserLoopTaskRewardUnreceivedCount);
        dest.writeString(this.mobile);
        dest.writeString(this.nickname);
        dest.writeLong(this.registerAt != null ? this.registerAt.getTime() : -1);
        dest.writeString(this.session);
        dest.writeValue(this.sex);
        dest.writeString(this.username);
        // writeTypedList writes each Wallet through its own writeToParcel, and a null list reads
        // back as null through createTypedArrayList.
        dest.writeTypedList(this.wallet);
        // Written last, so the reader takes it last; adding a field after it also needs the
        // matching read at the end of the constructor.
        dest.writeString(this.invitationCode);
    }

    public AwUserInfo() {
        // Repeats the field initializer so a new, empty profile is treated as a visitor.
        isVisitor = true;
    }



    public AwUserInfo(Parcel in) {
        // Set to the default first; the value read from the parcel below replaces it.
        this.isVisitor = true;
        this.avatar = in.readString();
        long tmpBirthday = in.readLong();
        // Reverses the -1 marker: -1 becomes null, and any other value becomes a Date with those
        // milliseconds.
        this.birthday = tmpBirthday == -1 ? null : new Date(tmpBirthday);
        this.followByCount = (Long) in.readValue(Long.class.getClassLoader());
        this.followForumBoardCount = (Long) in.readValue(Long.class.getClassLoader());
        this.followUserCount = (Long) in.readValue(Long.class.getClassLoader());
        this.forumBoardThreadLikeCount = (Long) in.readValue(Long.class.getClassLoader());
        this.forumBoardThreadLikedByCount = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.identityName = in.readString();
        this.identityNo = in.readString();
        this.isBindMobile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isForbidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.identityVerified = in.readInt();
        this.isTempUsername = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any nonzero byte counts as true, matching the 1/0 that writeToParcel writes.
        this.isVisitor = in.readByte() != 0;
        this.missionUserLoopTaskRewardCount = (Long) in.readValue(Long.class.getClassLoader());
        this.missionUserLoopTaskRewardReceivedCount = (Long) in.readValue(Long.class.getClassLoader());
        this.missionUserLoopTaskRewardUnreceivedCount = (Long) in.readValue(Long.class.getClassLoader());
        this.mobile = in.readString();
        this.nickname = in.readString();
        long tmpRegisterAt = in.readLong();
        // Same -1-means-null decoding as birthday.
        this.registerAt = tmpRegisterAt == -1 ? null : new Date(tmpRegisterAt);
        this.session = in.readString();
        this.sex = (Long) in.readValue(Long.class.getClassLoader());
        this.username = in.readString();
        // Wallet.CREATOR rebuilds each element; this reads the list that writeTypedList wrote.
        this.wallet = in.createTypedArrayList(Wallet.CREATOR);
        this.invitationCode = in.readString();
    }

    public static final Creator<AwUserInfo> CREATOR = new Creator<AwUserInfo>() {
        @Override
        public AwUserInfo createFromParcel(Parcel source) {
            return new AwUserInfo(source);
        }

        @Override
        public AwUserInfo[] newArray(int size) {
            return new AwUserInfo[size];
        }
    };

    @Override
    public String toString() {
        // Prints only id, so logging an instance leaves out the other fields, such as identity
        // number, mobile and session.
        StringBuilder sb = new StringBuilder();
        sb.append("AwUserInfo{");
        sb.append("id=").append(id);
        sb.append('}');
        return sb.toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
