/*
 * Carries a list of Ethernet bandwidth profiles. Each profile is flattened into a small map
 * holding a name and a CIR entry, and the maps are stored together under one key. The getter
 * rebuilds profile objects from those maps. Profiles can be set only through the constructor,
 * because the setter is private.
 */
package com.cyvovex.adapter.api.responsedata.inventory.service.ethernet;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class BandwidthProfilesResponseData extends ResponseData {
    private static final long serialVersionUID = 1L;
    
    protected static final String BANDWIDTH_PROFILES = "bandwidthProfiles";

    public BandwidthProfilesResponseData() {
    }

    public BandwidthProfilesResponseData(List<EthernetBandwidthProfile> bandwidthProfiles) {
        // Rejects a null list, or a list with any null element, with IllegalArgumentException.
        // This runs before the per-profile checks in the setter.
        Validate.noNullElements(bandwidthProfiles);
        setBandwidthProfiles(bandwidthProfiles);
    }

    public List<EthernetBandwidthProfile> getBandwidthProfiles() {
        // An empty list is the fallback passed to get. The no-argument constructor stores nothing
        // under this key.
        final List<Map<String, Object>> rawProfiles = get(BANDWIDTH_PROFILES, new ArrayList<Map<String, Object>>());
        final List<EthernetBandwidthProfile> profiles = new ArrayList<EthernetBandwidthProfile>();
        for (Map<String, Object> rawProfile : rawProfiles) {
            final String name = (String) rawProfile.get("bandwidthProfileName");
            final Long cir = (Long) rawProfile.get("bandwidthProfileCIR");
            // Only the name and the CIR are stored, so every rebuilt profile gets 0 as its third
            // constructor argument, whatever the original profile held.
            profiles.add(new EthernetBandwidthProfile(name, cir, new Long(0)));
        }
        return profiles;
    }

    private void setBandwidthProfiles(List<EthernetBandwidthProfile> bandwidthProfiles) {
        Validate.notNull(bandwidthProfiles);
        // Each profile becomes a HashMap with the keys bandwidthProfileName and
        // bandwidthProfileCIR, the same keys the getter reads. Renaming a key on one side breaks
        // the round trip.
        final List<Map<String, Object>> rawProfiles = new ArrayList<Map<String, Object>>();
        for (EthernetBandwidthProfile profile : bandwidthProfiles) {
            final Map<String, Object> rawProfile = new HashMap<String, Object>();
            // Put the name in the profile map
            Validate.notNull(profile.getName());
            rawProfile.put("bandwidthProfileName", profile.getName());
            // Put the CIR in the profile map
            Validate.notNull(profile.getCIR());
            rawProfile.put("bandwidthProfileCIR", profile.getCIR());
            rawProfiles.add(rawProfile);
        }
        put(BANDWIDTH_PROFILES, rawProfiles);
    }

    @Override
    public void validateData() throws InvalidDataException {
    }
}
