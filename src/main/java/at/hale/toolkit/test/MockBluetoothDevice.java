package at.hale.toolkit.test;

import android.os.Parcel;
import android.os.Parcelable;

import at.hale.toolkit.BluetoothDeviceProvider;
import at.hale.toolkit.BluetoothSocketProvider;
import at.hale.toolkit.HaleDevice;
import at.hale.toolkit.Log;

import java.io.IOException;
import java.util.UUID;

/**
 * A mock implementation of {@link BluetoothDeviceProvider} for the purpose of
 * unit testing.
 * 
 * 
 */
public class MockBluetoothDevice implements BluetoothDeviceProvider, Parcelable, MockInputStream.OnEchoChangeListener, MockInputStream.OnPowerChangeListener
{
	/**
	 * Enables the creation of instances of this class from a {@link Parcel}.
	 */
	public static final Parcelable.Creator<MockBluetoothDevice> CREATOR = new Parcelable.Creator<MockBluetoothDevice>()
	{
		/**
		 * @see Parcelable.Creator#createFromParcel(Parcel)
		 */
		@Override
		public MockBluetoothDevice createFromParcel(Parcel source)
		{
			MockBluetoothDevice parcelledMbs = new MockBluetoothDevice(source.readString());
			parcelledMbs.failSocketConnection = (source.readInt() == 1);
			return parcelledMbs;
		}

		/**
		 * @see Parcelable.Creator#newArray(int)
		 */
		@Override
		public MockBluetoothDevice[] newArray(int size)
		{
			return new MockBluetoothDevice[size];
		}
	};

	/**
	 * The actual mock Bluetooth socket.
	 */
	private MockBluetoothSocket mMbs;
	/**
	 * Address of the device.
	 */
	private final String mAddress;
	/**
	 * If set to {@code true}, the creation of sockets will fail.
	 */
	public boolean failSocketConnection = false;
	/**
	 * Indicator of the firmware version of the mock device.
	 */
	private boolean mHasOldFirmware = true;
	/**
	 * Current power status of the mock device.
	 */
	private String mPower = "4";
	/**
	 * The string representing the simulated stored trip.
	 */
	private String mStoredTrip;
	/**
	 * Variable for storing the associated mock device's taxi status. Will
	 * initially be set to {@link HaleDevice.Status#FOR_HIRE} but can be set by
	 * {@link #setTaxiStatus(HaleDevice.Status)}.
	 */
	private HaleDevice.Status mStatus = HaleDevice.Status.FOR_HIRE;
	/**
	 * Variable for storing if the associated mock device shall do command
	 * echo. Will initially be set to {@code false} but can be set by
	 * {@link #setEcho(boolean)}.
	 */
	private boolean mEcho = false;
	/**
	 * Variable for storing if the associated mock device shall be out of paper. 
	 * Will initially be set to {@code false} but can be set by 
	 * {@link #setOutOfPaper(boolean)}.
	 */
	private boolean mOutOfPaper = false;

	/**
	 * Default constructor.
	 * 
	 * @param address
	 *            Address of the device.
	 */
	public MockBluetoothDevice(String address)
	{
		mAddress = address;
		Log.d("Bluetooth device with address \"%s\" created.", address);
	}

	/**
	 * @see BluetoothDevice#getAddress()
	 */
	@Override
	public String getAddress()
	{
		return mAddress;
	}

	/**
	 * @see BluetoothDevice#createRfcommSocketToServiceRecord(UUID)
	 */
	@Override
	public BluetoothSocketProvider createRfcommSocketToServiceRecord(UUID uuid) throws IOException
	{
		if (failSocketConnection)
		{
			throw new IOException("Simulated connection failure on secure socket.");
		}
		else
		{
			Log.d("RF communcation socket for bluetooth device \"%s\" with %s firmware created.", mAddress, mHasOldFirmware ? "old" : "new");
			// initially make new MockBluetoothSocket
			mMbs = new MockBluetoothSocket(MockBluetoothDevice.this, MockBluetoothDevice.this);
			// make new socket take over the device properties
			mMbs.setOldFirmware(mHasOldFirmware);
			mMbs.setPower(mPower);
			mMbs.setTaxiStatus(mStatus);
			if (mStoredTrip != null)
			{
				mMbs.setStoredTrip(mStoredTrip);
			}
			mMbs.setEcho(mEcho);
			mMbs.setOutOfPaper(mOutOfPaper);
			return mMbs;
		}
	}

	/**
	 * @see BluetoothDevice#createInsecureRfcommSocketToServiceRecord(UUID)
	 */
	@Override
	public BluetoothSocketProvider createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException
	{
		if (failSocketConnection)
		{
			throw new IOException("Simulated connection failure on insecure socket.");
		}
		else
		{
			Log.d("Insecure RF communcation socket for bluetooth device \"%s\" with %s firmware created.", mAddress, mHasOldFirmware ? "old" : "new");
			// initially make new MockBluetoothSocket
			mMbs = new MockBluetoothSocket(MockBluetoothDevice.this, MockBluetoothDevice.this);
			// make new socket take over the device properties
			mMbs.setOldFirmware(mHasOldFirmware);
			mMbs.setPower(mPower);
			mMbs.setTaxiStatus(mStatus);
			if (mStoredTrip != null)
			{
				mMbs.setStoredTrip(mStoredTrip);
			}
			mMbs.setEcho(mEcho);
			mMbs.setOutOfPaper(mOutOfPaper);
			return mMbs;
		}
	}

	/**
	 * @see Parcelable#describeContents()
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * @see Parcelable#writeToParcel(Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(mAddress);
		dest.writeInt(failSocketConnection ? 1 : 0);
	}

	/**
	 * Sets the simulated {@code hasOldFirmware} property of the mock device
	 * and the associated mock socket (if existing).
	 * 
	 * @param hasOldFirmware
	 *            Value of the simulated firmware flag.
	 */
	public void setOldFirmware(boolean hasOldFirmware)
	{
		mHasOldFirmware = hasOldFirmware;
		if (mMbs != null)
		{
			mMbs.setOldFirmware(hasOldFirmware);
		}
	}

	/**
	 * <p>
	 * Callback for if the command echo status of the mocked device networking
	 * module has changed. Sets the associated mock status variable.
	 * </p>
	 * 
	 * @see MockInputStream.OnEchoChangeListener#onEchoChange(boolean)
	 */
	@Override
	public void onEchoChange(boolean echo)
	{
		mEcho = echo;
	}

	/**
	 * <p>
	 * Callback for if the power status of the mocked device networking module
	 * has changed. Sets the associated mock status variable.
	 * </p>
	 * 
	 * @see MockInputStream.OnPowerChangeListener#onPowerChange(String)
	 */
	@Override
	public void onPowerChange(String mode)
	{
		mPower = mode;
	}

	/**
	 * Sets the devices' taxi status to a given value.
	 * 
	 * @param status
	 *            Taxi status value to set to the device instance.
	 */
	public void setTaxiStatus(HaleDevice.Status status)
	{
		mStatus = status;
		if (mMbs != null)
		{
			mMbs.setTaxiStatus(status);
		}
	}

	/**
	 * Causes the device to return the given string as response to the next
	 * request.
	 * 
	 * @param response
	 *            Mocked (raw) answer from the device.
	 */
	public void mockData(String response)
	{
		if (mMbs != null)
		{
			mMbs.mockData(response);
		}
	}

	/**
	 * Method for setting a {@link HaleDevice}'s simulated stored trip.
	 * 
	 * @see MockBluetoothSocket#setStoredTrip(String)
	 * 
	 * @param rawData
	 *            Raw data representing the trip to be buffered on the
	 *            {@link HaleDevice}.
	 */
	public void setStoredTrip(String rawData)
	{
		mStoredTrip = rawData;
		if (mMbs != null)
		{
			mMbs.setStoredTrip(rawData);
		}
	}

	/**
	 * Method for setting the charset used in the mock answer the printer
	 * returns for its firmware version on this bluetooth device.
	 * 
	 * 
	 * @see MockBluetoothSocket#setPrinterCharset(String)
	 * 
	 * @param charset
	 *            A string that represents the charset to set.
	 */
	public void setPrinterCharset(String charset)
	{
		if (mMbs != null)
		{
			mMbs.setPrinterCharset(charset);
		}
	}

	/**
	 * Method for setting if this mock printer shall do command echo.
	 * 
	 * 
	 * @see MockBluetoothSocket#setEcho(boolean)
	 * 
	 * @param echo
	 *            true if the mock printer shall do command echo, false if not.
	 */
	public void setEcho(boolean echo)
	{
		this.mEcho = echo;
		if (mMbs != null)
		{
			mMbs.setEcho(echo);
		}
	}
	
	/**
	 * Method for setting this mock printer to indicate out of paper or recover
	 * from this situation.
	 * 
	 * @see MockBluetoothSocket#setOutOfPaper(boolean)
	 * 
	 * @param out
	 *            true if the mock printer shall indicate out of paper, false
	 *            if not.
	 */
	public void setOutOfPaper(boolean out)
	{
		this.mOutOfPaper = out;
		if (mMbs != null)
		{
			mMbs.setOutOfPaper(out);
		}
	}
}
