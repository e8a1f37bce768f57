/*
 * Persists the latest zone set in the default Realm and converts between the API DTOs (ArrayZones,
 * ZoneDto, ZoneDescriptionDto, CenterPointDto) and their Realm counterparts. storeOrUpdateZones
 * clears every stored ArrayZonesRealm, then copies a freshly converted tree in, while getZones
 * reads the first stored set, detaches it and converts it back. Each public operation opens its
 * own Realm instance, runs one transaction and closes the instance in finally, so callers hold no
 * Realm state between calls. Failures are logged under TAG and not rethrown.
 */
package com.evladex.chauffeur.model.realm;

import android.util.Log;

import com.evladex.chauffeur.model.ArrayZones;
import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.ZoneDescriptionDto;
import com.evladex.driver.api.dto.ZoneDto;
import com.evladex.driver.api.dto.ZoneType;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ArrayZonesRepository {

	private static final String TAG = "ArrayZonesRepository";

	public void storeOrUpdateZones(ArrayZones zones) {
		// only one set of zones is kept at a time
		clearZones();

		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			realm.beginTransaction();

			// The converted object is unmanaged, and copyToRealm writes it together with its zone
			// list into the database inside the open transaction.
			realm.copyToRealm(arrayZonesToRealm(zones));

			realm.commitTransaction();

		} catch (Exception e) {
			Log.d(TAG, "storeOrUpdateZone failed, cause: " + e.toString());
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	public ArrayZones getZones() {
		ArrayZones arrayZones = null;
		Realm realm = null;
		ArrayZonesRealm zonesRealm = null;
		try {
			realm = Realm.getDefaultInstance();

			realm.beginTransaction();

			// findFirst returns null when no zone set is stored, and the method then returns null.
			zonesRealm = realm.where(ArrayZonesRealm.class).findFirst();
			// copyFromRealm detaches a plain copy so the data stays readable after realm.close()
			// below; the conversion to DTOs runs on this copy after the try block.
			zonesRealm = realm.copyFromRealm(zonesRealm);

			realm.commitTransaction();

		} catch (Exception e) {
			Log.d(TAG, "getDriver failed, cause: " + e.toString());
			// The transaction is cancelled only when one is still open, so a failure part-way
			// through the read still leaves the instance closable in finally.
			if (realm != null && realm.isInTransaction()) {
				realm.cancelTransaction();
			}
		} finally {
			if (realm != null) {
				realm.close();
			}
		}

		if (zonesRealm != null) {
			arrayZones = arrayZonesRealmToArrayZones(zonesRealm);
		}
		return arrayZones;
	}

	public void clearZones() {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			realm.beginTransaction();
			// Removes every ArrayZonesRealm row, not only the first.
			realm.where(ArrayZonesRealm.class).findAll().deleteAllFromRealm();
			realm.commitTransaction();
		} catch (Exception e) {
			Log.d(TAG, "clearDriver failed, cause: " + e.toString());
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * Maps element by element, keeping order; a null element becomes a null entry, and an empty
	 * input yields an empty ArrayList.
	 */
	public ArrayList<ZoneDto> zoneRealmListToList(List<ZoneV3Realm> in) {
		ArrayList<ZoneDto> out = new ArrayList<>();
		for (ZoneV3Realm zone : in) {
			out.add(realmZoneToZone(zone));
		}
		return out;
	}

	public ArrayZonesRealm arrayZonesToRealm(ArrayZones in) {
		if (in == null) {
			return null;
		}

		ArrayZonesRealm out = new ArrayZonesRealm();
		// in.zones must be non-null, because zoneListToRealmList iterates it directly.
		out.setZones(zoneListToRealmList(in.zones));
		return out;
	}

	public RealmList<ZoneV3Realm> zoneListToRealmList(List<ZoneDto> in) {
		RealmList<ZoneV3Realm> out = new RealmList<>();
		for (ZoneDto zone : in) {
			out.add(zoneToRealmZone(zone));
		}
		return out;
	}

	public ZoneV3Realm zoneToRealmZone(ZoneDto in) {
		if (in == null) {
			return null;
		}
		ZoneV3Realm out = new ZoneV3Realm();
		// The id is narrowed to int, so an id outside the int range wraps; for example, 2147483648
		// becomes -2147483648.
		out.setId((int) in.getId());
		out.setDrivers_count(in.getDriverCount());
		// The type is stored as its toString() text and restored by ZoneType.parse in
		// realmZoneToZone, so the two must stay compatible; a null type throws here.
		out.setType(in.getType().toString());
		out.setName(in.getName());
		out.setRank(in.getRank());
		out.setChecked_in(in.isCheckedIn());
		return out;
	}

	public ArrayZones arrayZonesRealmToArrayZones(ArrayZonesRealm in) {

		if (in == null) {
			return null;
		}
		ArrayZones out = new ArrayZones();
		out.zones = zoneRealmListToList(in.getZones());
		return out;
	}

	public ZoneDto realmZoneToZone(ZoneV3Realm in) {
		if (in == null) {
			return null;
		}

		ZoneDto out = new ZoneDto();
		out.setId(in.getId());
		out.setDriverCount(in.getDrivers_count());
		out.setType(ZoneType.parse(in.getType()));
		out.setName(in.getName());
		out.setRank(in.getRank());
		out.setCheckedIn(in.isChecked_in());

		return out;
	}

	public ZoneDescriptionDto zoneDescriptionRealmToZoneDescription(ZoneDescriptionV3Realm in) {
		if (in == null) {
			return null;
		}

		ZoneDescriptionDto out = new ZoneDescriptionDto();
		// Radius is copied as is, and the center goes through realmToCenterPoint, which passes
		// null through.
		out.setRadius(in.getRadius());
		out.setCenter(realmToCenterPoint(in.getCenter()));
		return out;
	}

	public ZoneDescriptionV3Realm zoneDescriptionToZoneDescriptionRealm(ZoneDescriptionDto in) {
		if (in == null) {
			return null;
		}

		ZoneDescriptionV3Realm out = new ZoneDescriptionV3Realm();
		out.setRadius(in.getRadius());
		out.setCenter(centerPointToRealm(in.getCenter()));
		return out;
	}


	public CenterPointRealm centerPointToRealm(CenterPointDto in) {
		if (in == null) {
			return null;
		}

		CenterPointRealm out = new CenterPointRealm();
		// The DTO's latitude and longitude map to the Realm fields lat and lon.
		out.setLat(in.getLatitude());
		out.setLon(in.getLongitude());
		return out;
	}

	public CenterPointDto realmToCenterPoint(CenterPointRealm in) {
		if (in == null) {
			return null;
		}

		// Constructor arguments are latitude then longitude, mirroring centerPointToRealm.
		return new CenterPointDto(in.getLat(), in.getLon());
	}
}
