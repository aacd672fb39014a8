/*
 * Value key built from a FieldTriple whose equality and hash cover its source, enabled flag and
 * policy, so keys built from matching triples land on the same entry in hash-based maps.
 */
package app.barcode;

import common.ObjectUtils;

import java.util.Arrays;

public final class ConfigKey
{
    public final Policy policy;
    public final SessionStateInfo uriSource;
    public final Boolean enabledFlag;
    
    /**
     * Casts the triple's slots in order (first, second, third); a slot holding another type throws
     * ClassCastException.
     */
    public ConfigKey(final FieldTriple builder) {
        this.uriSource = (SessionStateInfo)builder.first;
        this.enabledFlag = (Boolean)builder.second;
        this.policy = (Policy)builder.third;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConfigKey)) {
            return false;
        }
        final ConfigKey featureOptions = (ConfigKey)o;
        return ObjectUtils.equal(this.uriSource, featureOptions.uriSource) && ObjectUtils.equal(null, null) && ObjectUtils.equal(this.enabledFlag, featureOptions.enabledFlag) && ObjectUtils.equal(null, null) && ObjectUtils.equal(this.policy, featureOptions.policy);
    }
    
    @Override
    public final int hashCode() {
        // Arrays.hashCode is position-sensitive, so moving an element within this array changes
        // every key's hash.
        return Arrays.hashCode(new Object[] { this.uriSource, null, this.enabledFlag, null, this.policy });
    }
}
