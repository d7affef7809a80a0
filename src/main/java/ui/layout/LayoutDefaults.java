/*
 * Holds one static state value, created once at class load from DefaultLocalFactory's shared
 * instance.
 */
package ui.layout;

import app.utils2.InstabugHelpers;

public abstract class LayoutDefaults
{
	public static final androidx.compose.runtime.State DefaultLocal;
	
	static {
		DefaultLocal = InstabugHelpers.newStateHolder(DefaultLocalFactory.INSTANCE);
	}
}
