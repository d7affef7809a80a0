/*
 * Applies the sound volume from the navigation UI settings to the voice guidance of the view
 * model's navigation session, as a coroutine body that runs to completion without suspending.
 * invoke builds a fresh copy through create with the same view model and settings, then runs it
 * with Unit.
 */
package app.navigation7;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.map.VoiceGuidance;
import app.navigation.session.NavigationSession;
import sound.SoundVolume;
import com.torrodex.maps.navigation.NavigationViewModel;
import navigation.settings.NavigationUiSettings;

public final class SoundVolumeCollector extends SuspendLambda implements Function2<Object, Object, Object> {

	public final NavigationViewModel viewModel;
	public final NavigationUiSettings volumeState;

	public SoundVolumeCollector( NavigationViewModel viewModel, NavigationUiSettings uiSettings, Continuation completion ) {
		super( 2, completion );
		this.viewModel = viewModel;
		this.volumeState = uiSettings;
	}

	@Override
	public final Continuation create( Object value, Continuation completion ) {
		return new SoundVolumeCollector( this.viewModel, this.volumeState, completion );
	}

	@Override
	public final Object invoke( Object p1, Object p2 ) {
		return ( (SoundVolumeCollector) create( (CoroutineScope) p1, (Continuation) p2 ) ).invokeSuspend( Unit.INSTANCE );
	}

	@Override
	public final Object invokeSuspend( Object result ) {
		ResultKt.throwOnFailure( result );
		// A null soundVolume fails here, before the session is touched.
		SoundVolume volume = this.volumeState.soundVolume;
		Intrinsics.checkNotNullParameter( volume, "soundVolume" );
		// navigationApi must be a NavigationSession or the cast throws; getClass() throws on a
		// null session.
		final NavigationSession session = (NavigationSession) this.viewModel.navigationApi;
		session.getClass();
		VoiceGuidance voiceGuidance = session.voiceGuidance;;
		// Muting releases the voice guidance first; the new volume is stored in every case, MUTE
		// included.
		if ( volume == SoundVolume.MUTE ) {
			voiceGuidance.release();
		}
		voiceGuidance.volume = volume;
		return Unit.INSTANCE;
	}
}
