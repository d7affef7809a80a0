package app.navigation7;

import app.map.VoiceGuidance;
import app.navigation.session.NavigationSession;
import audio.SoundVolume;
import com.torrodex.maps.navigation.NavigationViewModel;
import navigation.settings.NavigationUiSettings;

/**
 * Runs once per collected value and pushes the UI sound volume into the session's voice guidance.
 */
public final class SoundVolumeCollector extends o70.i_2 implements v70.e_2 {

	public final NavigationViewModel viewModel;
	public final NavigationUiSettings volumeState;

	public SoundVolumeCollector( NavigationViewModel viewModel, NavigationUiSettings uiSettings, m70.e_2 completion ) {
		super( 2, completion );
		this.viewModel = viewModel;
		this.volumeState = uiSettings;
	}

	@Override
	public final m70.e_2 create( Object value, m70.e_2 completion ) {
		return new SoundVolumeCollector( this.viewModel, this.volumeState, completion );
	}

	@Override
	public final Object invoke( Object p1, Object p2 ) {
		// Each call works on a fresh copy made by create, so one run never sees another run's
		// completion.
		return ( (SoundVolumeCollector) create( (m80.d0_2) p1, (m70.e_2) p2 ) ).invokeSuspend( i70.w_2.a );
	}

	@Override
	public final Object invokeSuspend( Object result ) {
		ay.h_2.x0( result );
		SoundVolume volume = this.volumeState.soundVolume;
		ak.h_2.C( volume, "soundVolume" );
		final NavigationSession session = (NavigationSession) this.viewModel.navigationSession;
		// If there is no session, this throws NullPointerException before voice guidance is
		// touched.
		session.getClass();
		VoiceGuidance voiceGuidance = session.voiceGuidance;;
		// Muting releases voice guidance, but the volume is still stored below, so the mute
		// setting is kept.
		if ( volume == SoundVolume.MUTE ) {
			voiceGuidance.release();
		}
		voiceGuidance.volume = volume;
		return i70.w_2.a;
	}
}
