/*
 * Holds a transaction's status string and numeric id, read by Gson and passed as a Parcelable. The
 * status is meant to hold one of the three constants below. Parcel writing and reading go status
 * first, then id, and must stay in that order.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransactionResult extends BaseModel
{
    /**
     * Compare getTransactionStatus against these with equals, since a parsed status is a separate
     * String instance.
     */
    public static final String TRANSACTION_SUCCESS = "success";
    public static final String TRANSACTION_FAILED = "failed";
    public static final String TRANSACTION_PENDING = "pending";

    @SerializedName("transaction_status") private final String transactionStatus;
    @SerializedName("transaction_id") private final int transactionId;

    public String getTransactionStatus() { return transactionStatus; }

    public int getTransactionId() { return transactionId; }

    // PARCELABLE STUFF =================================================================
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(transactionStatus);
        dest.writeInt(transactionId);
    }

    /**
     * The only constructor reads from a parcel; fields are filled directly by Gson when parsing
     * JSON.
     */
    public TransactionResult(Parcel in)
    {
        transactionStatus = in.readString();
        transactionId = in.readInt();
    }

    public static final Parcelable.Creator<TransactionResult> CREATOR = new Parcelable.Creator<TransactionResult>() {
        @Override
        public TransactionResult createFromParcel(Parcel source) { return new TransactionResult(source); }

        @Override
        public TransactionResult[] newArray(int size) { return new TransactionResult[size]; }
    };
}
