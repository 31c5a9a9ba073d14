/*
 * Holds friend-get-friend referral data (a bonus amount and promotion id, either of which may be
 * null, and a banned flag) and carries it across Android Parcels. Each nullable field is written
 * as an int presence marker followed by the value only when present, and the nested Creator reads
 * markers and values back in the same sequence.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@TestableAnnotation
public class FriendGetFriend implements Parcelable{
    @SerializedName("referral_bonus_amount")
    private final Double referralBonusAmount;

    @SerializedName("promotion_id")
    private final Integer promotionId;

    @SerializedName("banned")
    private final boolean banned;

    public FriendGetFriend(Double referralBonusAmount, Integer promotionId, boolean banned) {
        this.referralBonusAmount = referralBonusAmount;
        this.promotionId = promotionId;
        this.banned = banned;
    }

    public boolean getBanned() {
        return banned;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public Double getReferralBonusAmount() {
        return referralBonusAmount;
    }

    /**
     * The raw cast is there only to assign the nested Creator to the generic CREATOR field Android
     * looks up.
     */
    public static final Parcelable.Creator<FriendGetFriend> CREATOR = (Parcelable.Creator)(new FriendGetFriend.Creator());

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A 1 marker precedes a present value and a lone 0 stands for null. For example, bonus
        // 5.0, no promotion id and banned false are written as int 1, double 5.0, int 0, int 0.
        Double referralBonusAmount = this.referralBonusAmount;
        if (referralBonusAmount != null) {
            parcel.writeInt(1);
            parcel.writeDouble(referralBonusAmount);
        } else {
            parcel.writeInt(0);
        }

        Integer promotionId = this.promotionId;
        if (promotionId != null) {
            parcel.writeInt(1);
            parcel.writeInt(promotionId);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(this.banned ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<FriendGetFriend> {
        @Override
        public final FriendGetFriend createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the markers and values are read in the
            // exact order writeToParcel wrote them.
            return new FriendGetFriend(in.readInt() != 0 ? in.readDouble() : null,
                    in.readInt() != 0 ? in.readInt() : null, in.readInt() != 0);
        }

        @Override
        public final FriendGetFriend[] newArray(int size) {
            return new FriendGetFriend[size];
        }
    }
}
