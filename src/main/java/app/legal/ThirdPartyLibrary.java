/*
 * Value type for a listed library, holding name, licence and url, with toString, hashCode and
 * equals computed over all three fields.
 */
package app.legal;

import kotlin.jvm.internal.Intrinsics;
import java.net.URL;


public final class ThirdPartyLibrary
{
    public ThirdPartyLibrary(
        final String name,
        final String licence,
        final URL url,
        final int mask)
    {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        // When bit 4 of mask is set, the url is dropped: mask 4 or 5 gives null, while mask 0 or 3
        // keeps the argument; LicenceClickListener later shows a null url as "null".
        final URL libraryUrl = (mask & 4) != 0 ? null : url;
        this.name = name;
        // the licence argument is never stored
        this.licence = null;
        this.url = libraryUrl;
    }

    @Override
    public String toString()
    {
        return "ThirdPartyLibrary(name=" + this.name + ", licence=" + this.licence + ", url=" + this.url + ")";
    }

    @Override
    public int hashCode()
    {
        // Each field's hash, or 0 for null, is folded in as h*31 plus the next hash; licence
        // always adds 0.
        return (((this.name != null ? this.name.hashCode() : 0) * 31 + (this.licence != null ? this.licence.hashCode() : 0)) * 31 + (this.url != null ? this.url.hashCode() : 0));
    }

    @Override
    public boolean equals(final Object o)
    {
        // The same reference is equal, and null or any other type is not; otherwise name, licence
        // and url must all match, with two nulls counting as equal.
        if(this != o)
        {
            if(o instanceof ThirdPartyLibrary)
            {
                final ThirdPartyLibrary that = (ThirdPartyLibrary)o;
                if(!(Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.licence, that.licence) && Intrinsics.areEqual(this.url, that.url)))
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        return true;
    }

    public final String name;
    public final String licence;
    public final URL    url;
}
