/*
 * Entry point of the native extension: each createContext call returns a new ChartboostContext
 * whatever its argument, and the setup and teardown hooks do nothing.
 */
package so.cuo.platform.admob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import so.cuo.platform.chartboost.ChartboostContext;

public class AdmobExtention implements FREExtension {

	@Override
	public FREContext createContext(String arg0) {
		return new ChartboostContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}

}
