/*
 * Maps VolumeMode ordinals to case numbers 1 to 5 for switch statements: ordinal 0 gives 1, 4
 * gives 2, 1 gives 3, 2 gives 4 and 3 gives 5. Any other ordinal stays 0.
 */
package app.navigation7;

import audio.VolumeMode;

public abstract class VolumeModeSwitchMap {

	public static final int[] $SwitchMap$audio$VolumeMode;

	static {
		int[] map = new int[ VolumeMode.values().length ];
		try {
			map[ 0 ] = 1;
		} catch ( NoSuchFieldError e ) {
		}
		try {
			map[ 4 ] = 2;
		} catch ( NoSuchFieldError e ) {
		}
		try {
			map[ 1 ] = 3;
		} catch ( NoSuchFieldError e ) {
		}
		try {
			map[ 2 ] = 4;
		} catch ( NoSuchFieldError e ) {
		}
		try {
			map[ 3 ] = 5;
		} catch ( NoSuchFieldError e ) {
		}
		$SwitchMap$audio$VolumeMode = map;
	}
}
