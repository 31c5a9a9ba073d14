/*
 * Holds one annotation category that Gson fills from JSON and that parcels between Android
 * components. The name, the icon and the visible and default flags can be changed after
 * construction, but the id cannot. writeToParcel and the Parcel constructor must keep the same
 * field order, with both flags carried as 1 or 0 ints.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An annotation category of a property. Id -1 stands for the "add new" entry.
 */
public class Category extends BaseModel {
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @SerializedName("name")
    private String name;
    @SerializedName("icon_name")
    private String iconName;
    /**
     * Has no setter, so the value, including -1 for the add-new entry, stays fixed once the object
     * is built or parsed.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("visible")
    private boolean visible;
    /**
     * The JSON key "default" is a Java keyword, so SerializedName binds it to this differently
     * named field.
     */
    @SerializedName("default")
    private boolean isDefault;

    public Category(String name, String iconName, int id, boolean visible, boolean isDefault) {
        this.name = name;
        this.iconName = iconName;
        this.id = id;
        this.visible = visible;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public String getIconName() {
        return iconName;
    }

    public int getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The write order is name, iconName, id, visible, isDefault, and the reads below must follow
     * it; a mismatch between two fields of the same type swaps their values without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(iconName);
        dest.writeInt(id);
        dest.writeInt(visible ? 1 : 0);
        dest.writeInt(isDefault ? 1 : 0);
    }

    public Category(Parcel in) {
        name = in.readString();
        iconName = in.readString();
        id = in.readInt();
        visible = in.readInt() == 1;
        isDefault = in.readInt() == 1;
    }
}
