/*
 * Wraps the Android context held by AndroidInstance as an Activity and offers hooks that mirror
 * Activity lifecycle, state, title, transition, voice, assist and result callbacks. Only
 * getActivity() and reportFullyDrawn() act; every other method has an empty body, so calling it
 * does nothing unless a subclass overrides it.
 */
package app.auto.runner.base.acty;

import android.app.Activity;
import android.app.DirectAction;
import android.app.Fragment;
import android.app.SharedElementCallback;
import android.app.assist.AssistContent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.PersistableBundle;
import android.view.ActionMode;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import app.auto.AndroidInstance;

import java.util.List;
import java.util.function.Consumer;

public class ActivityInstance extends AndroidInstance {

	/**
	 * Casts getContext() to Activity, so it throws ClassCastException when the instance holds any
	 * other kind of context.
	 */
	public Activity getActivity() {
		return (Activity) getContext();
	}

	/**
	 * Forwards to the Activity from getActivity(), so the same cast rule applies.
	 */
	public void reportFullyDrawn() {
		getActivity().reportFullyDrawn();
	}

	/**
	 * Overload that carries a PersistableBundle next to the Bundle; like the one-argument forms
	 * further down, it does nothing here.
	 */
	public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
	}

	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
	}

	/**
	 * The title setters ignore their arguments and change nothing on the Activity.
	 */
	public void setTitle(CharSequence title) {
	}

	public void setTitle(int titleId) {
	}

	public void setTitleColor(int textColor) {
	}

	public void onPostCreate(Bundle savedInstanceState) {
	}

	public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
	}

	public void onNewIntent(Intent intent) {
	}

	/**
	 * The lifecycle hooks from here to onRestart() have empty bodies and do not forward to the
	 * Activity.
	 */
	public void onStart() {
	}

	public void onResume() {
	}

	public void onPostResume() {
	}

	public void onStop() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
	}

	public void onBackPressed() {
	}

	public void onRestart() {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onStateNotSaved() {
	}

	public void onUserLeaveHint() {
	}

	public void onActionModeStarted(ActionMode mode) {
	}

	public void onActionModeFinished(ActionMode mode) {
	}

	/**
	 * Ignores both the view and its layout params, so the Activity's content is not changed.
	 */
	public void setContentView(View view, ViewGroup.LayoutParams params) {
	}

	public void setEnterSharedElementCallback(SharedElementCallback callback) {
	}

	public void setExitSharedElementCallback(SharedElementCallback callback) {
	}

	public void postponeEnterTransition() {
	}

	public void startPostponedEnterTransition() {
	}

	/**
	 * The start and finish helpers for child activities, fragments and intent senders discard
	 * their requests; none of them starts or finishes anything.
	 */
	public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
	}

	public void startActivityFromChild(Activity child, Intent intent, int requestCode) {
	}

	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
	}

	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
	}

	public void startLockTask() {
	}

	public void stopLockTask() {
	}

	public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) {
	}

	public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) {
	}

	public void finishAndRemoveTask() {
	}

	public void setIntent(Intent newIntent) {
	}

	public void finishActivityFromChild(Activity child, int requestCode) {
	}

	public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) {
	}

	public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) {
	}

	public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
	}

	public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
	}

	public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
	}

	public void onVisibleBehindCanceled() {
	}

	public void onEnterAnimationComplete() {
	}

	public void onActivityReenter(int resultCode, Intent data) {
	}

	/**
	 * Result, permission and multi-window callbacks also have empty bodies, so any data passed in
	 * is dropped.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setTurnScreenOn(boolean turnScreenOn) {
	}

	public void setShowWhenLocked(boolean showWhenLocked) {
	}

	public void setInheritShowWhenLocked(boolean inheritShowWhenLocked) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	public void startLocalVoiceInteraction(Bundle privateOptions) {
	}

	public void onLocalVoiceInteractionStarted() {
	}

	public void stopLocalVoiceInteraction() {
	}

	public void onLocalVoiceInteractionStopped() {
	}

	public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
	}

	public void onProvideAssistData(Bundle data) {
	}

	public void onProvideAssistContent(AssistContent outContent) {
	}

	/**
	 * The direct-action hooks never call the given callback or result listener, so a caller
	 * waiting on them gets no answer.
	 */
	public void onGetDirectActions(CancellationSignal cancellationSignal, Consumer<List<DirectAction>> callback) {
	}

	public void onPerformDirectAction(String actionId, Bundle arguments, CancellationSignal cancellationSignal, Consumer<Bundle> resultListener) {
	}

	public void showLockTaskEscapeMessage() {
	}

}
