/*
 * Groups several unrelated jobs that share seven untyped fields, and each method casts those
 * fields to the type its job needs. One job is a dependency component: it checks each request
 * against a declared set before passing it to a wrapped component. Another deletes a disposable
 * file and records an upload time. Others match hashed emails and uuids against cached config
 * sets, collect child views level by level up to 60, and build registration data. The last reads a
 * stream of JSON config messages, schedules retried template fetches and reports errors to
 * listeners. Before calling a method, the fields it uses must hold the types it expects, or the
 * casts throw ClassCastException.
 */
package app.config3;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.components.DependencyException;

import app.logging.ViewUtils;

import app.session.AnrLogHandler;

import app.session.SessionUuidUpdate;

import com.instabug.library.networkv2.service.synclogs.SyncLogKeyProvider;
import com.instabug.library.util.TaskDebouncer;

import app.di.factories.StorageFactory;

import app.prefs.PrefsReader;

import components.ComponentFactory;
import components.DependencyComponent;
import components.NoopSessionProvider;

import files.FileUtils;

import hashing.HashUtils;

import sessions.SessionProvider;

import util.ReadMessage;

import settings.ConfigCache;

import text.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import caching.CacheOwner;

import registration.RegistrationData;
import registration.RegistrationStatus;

import callbacks.Handler2;

import updates.ConfigError;
import updates.ConfigException;
import updates.ConfigListener;
import updates.ParseConfigException;

import requests.RequestSender;
import requests.TemplateFetchTask;

/**
 * Combines restricted dependency lookup, disposable log file cleanup, view collection,
 * hashed email and uuid matching, and parsing of realtime config update messages.
 */
public final class RemoteConfigUpdater implements Handler2, DependencyComponent {
  public static RemoteConfigUpdater sharedInstance;
  public static RemoteConfigUpdater instance;
  /**
   * Preferences key for the last known template version; a missing entry reads as 0, so any
   * positive announced version counts as newer.
   */
  private static final String LAST_TEMPLATE_VERSION = "last_template_version";


  /**
   * Each field's meaning depends on the caller: for example, dependencies is a ConfigCache in the
   * matching checks, a Set of listeners in parseConfigUpdates and a RegistrationStatus in
   * buildRegistration.
   */
  public Object dependencies;
  public Object syncLogKeyProvider;
  public Object viewRefs;
  public Object email;

  public Object helper;
  public Object executor;

  public Object cacheKey;

  /**
   * Types 2, 3 and 5 leave all fields unset, type 7 prepares the view collections and any other
   * type sets up the disposable log file handling.
   */
  public RemoteConfigUpdater(int type) {
    if (type == 2 || type == 3 || type == 5) {
      return;
    }
    if (type == 7) {
      this.viewRefs = new ArrayList<>();
      this.dependencies = new ArrayList<>();
      this.email = new ArrayList<>();
      this.cacheKey = new ArrayList<>();
      this.syncLogKeyProvider = new ArrayList<>();

      this.helper = new StringBuilder();
      this.executor = new SessionUuidUpdate();
      // resetCollections assigns fresh instances of the same kinds again, so a type 7 object ends
      // in the same state as one that was just reset.
      resetCollections();
      return;
    }
    // Preferences key under which cleanUpDisposableFile stores the current time in milliseconds.
    this.cacheKey = "logs_last_uploaded_at";
    // Debounce window of one second, converted to 1000 milliseconds.
    this.helper = new TaskDebouncer(TimeUnit.SECONDS.toMillis(1L));
    this.dependencies = ConfigCache.getInstance();
    this.syncLogKeyProvider = new SyncLogKeyProvider();
  }

  public RemoteConfigUpdater() {
  }

  /**
   * An empty description counts the same as none, so only a non-null description with at least one
   * character returns true.
   */
  public final boolean hasContentDescription(View view) {
    return view.getContentDescription() != null && view.getContentDescription().length() > 0;
  }

  @Override
  public final void cleanUpDisposableFile(Object filePath) {
    // A non-String argument throws ClassCastException here, before any work is done.
    final String path = (String) filePath;
    // The application comes from the fallback handler; if the handler or its application is
    // absent, the timestamp is skipped but the file check still runs.
    final AnrLogHandler handler = AnrLogHandler.fallbackInstance;
    final Application context;
    if (handler != null) {
      context = (Application) handler.application;
    } else {
      context = null;
    }
    if (context != null) {
      // The upload time is recorded before the path check, so it is stored even when the path is
      // null.
      final long now = System.currentTimeMillis();
      final PrefsReader prefs = StorageFactory.getStorage(context, "instabug");
      if (prefs != null) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putLong((String) cacheKey, now);
        edit.apply();
      }
    }
    if (path == null)
      return;

    final File f = new File(path);

    final long lastModified = FileUtils.lastModified(f);
    // DateUtils.isToday compares against the current local day, so a file modified yesterday is
    // deleted and one modified this morning is kept.
    if (!DateUtils.isToday(lastModified)) {
      try {
        final boolean result = f.delete();
        // A false result is logged as a warning and any exception as an error; neither reaches the
        // caller.
        if (!result) {
          ViewUtils.logWarning("IBG-Core",
              "couldn't delete disposable file (" + f.getName() + ")");
        }
      } catch (Exception e) {
        ViewUtils.logError("IBG-Core",
            "couldn't delete disposable file");
      }
    }
  }

  public final boolean hasAutomaticScreenNames() {
    // Returns true only when an email is set, its hash is non-null and the cached config's email
    // hash set contains that hash; a null email returns false.
    String email = (String) this.email;
    if (email != null && hashEmailForMatching(email) == null) {
      return false;
    } else {
      // dependencies must hold the ConfigCache set up by the default branch of the int
      // constructor.
      final ReadMessage config = ((ConfigCache) dependencies).config;
      if (config != null) {
        final Set<String> emails = config.emailHashes;
        return (emails != null &&
            (email != null && hashEmailForMatching((String) this.email) != null) &&
            emails.contains(hashEmailForMatching((String) this.email)));
      }
      return false;
    }
  }

  public final String hashEmailForMatching(String email) {
    final StringBuilder emailSaltBuilder = new StringBuilder();

    String emailSaltStart = "";
    try {
      emailSaltStart = SyncLogKeyProvider.getNativeMatchingEmailPrefix();
    } catch (UnsatisfiedLinkError e) {
      ViewUtils.logError("IBG-Core", "Error loading native method");
    }

    emailSaltBuilder.append(emailSaltStart);
    emailSaltBuilder.append(email.toLowerCase());

    try {
      final String suffix = SyncLogKeyProvider.getNativeMatchingEmailSuffix();
      emailSaltBuilder.append(suffix);

    } catch (UnsatisfiedLinkError e) {
      ViewUtils.logError("IBG-Core", "Error loading native method");
      final String fallbackSuffix = "";
      emailSaltBuilder.append(fallbackSuffix);
    }


    final String emailSalt = emailSaltBuilder.toString();
    return HashUtils.md5Hex(emailSalt);
  }

  /**
   * Works like hasAutomaticScreenNames, but reads the uuid string from viewRefs and looks it up in
   * the config's uuid hash set.
   */
  public final boolean hasAutomaticUserNames() {
    String uuid = (String) viewRefs;
    if (uuid != null && hashUuidForMatching(uuid) == null) {
      return false;
    } else {
      final ReadMessage config = ((ConfigCache) dependencies).config;
      if (config != null) {
        final Set<String> uuids = config.uuidHashes;
        return (uuids != null &&
            (viewRefs != null && hashUuidForMatching((String) viewRefs) != null) &&
            uuids.contains(hashUuidForMatching((String) viewRefs)));
      }
      return false;
    }
  }

  /**
   * Builds the same salted MD5 as the email variant, using the uuid matching prefix and suffix.
   */
  public final String hashUuidForMatching(String uuid) {
    final StringBuilder uuidSaltBuilder = new StringBuilder();

    String uuidSaltStart = "";
    try {
      uuidSaltStart = SyncLogKeyProvider.getNativeMatchingUuidPrefix();
    } catch (UnsatisfiedLinkError e) {
      ViewUtils.logError("IBG-Core", "Error loading native method");
    }

    uuidSaltBuilder.append(uuidSaltStart);
    uuidSaltBuilder.append(uuid.toLowerCase());

    try {
      final String suffix = SyncLogKeyProvider.getNativeMatchingUuidSuffix();
      uuidSaltBuilder.append(suffix);

    } catch (UnsatisfiedLinkError e) {
      ViewUtils.logError("IBG-Core", "Error loading native method");
      final String fallbackSuffix = "";
      uuidSaltBuilder.append(fallbackSuffix);
    }

    final String uuidSalt = uuidSaltBuilder.toString();
    return HashUtils.md5Hex(uuidSalt);
  }

  /**
   * Adds the children of the given view group to the collected views, up to 60 collected views in
   * total. Children that are view groups are also added to the given list when it is not null.
   *
   * @param viewGroup   the view group whose children are collected
   * @param parentViews receives the child view groups, may be null
   */
  public final void collectChildViews(
      final ViewGroup viewGroup,
      final List<WeakReference<ViewGroup>> parentViews) {
    // The size limit is checked before each add, so the total never passes 60; with 58 views
    // collected and 5 children, only the first 2 children are added.
    for (int i = 0; i < viewGroup.getChildCount() && ((List<WeakReference<View>>) viewRefs).size() < 60; i++) {
      ((List<WeakReference<View>>) viewRefs).add(new WeakReference<>(viewGroup.getChildAt(i)));
      // Only child view groups are queued, because only they can have children for the next level.
      if (viewGroup.getChildAt(i) instanceof ViewGroup && parentViews != null) {
        parentViews.add(new WeakReference<>((ViewGroup) viewGroup.getChildAt(i)));
      }
    }

  }

  /**
   * Visits each queued group once and skips references that have been cleared. Calling it again
   * with the list it filled here goes one level deeper, and the shared limit of 60 stops the walk
   * early.
   */
  public final void collectChildViewsFrom(
      final List<WeakReference<ViewGroup>> viewGroupsRefList,
      final List<WeakReference<ViewGroup>> parentViewsList) {
    for (int j = 0; j < viewGroupsRefList.size() && ((List<WeakReference<View>>) viewRefs).size() < 60; j++) {
      final WeakReference<ViewGroup> ref = viewGroupsRefList.get(j);
      final ViewGroup viewGroup = ref.get();
      if (viewGroup != null) {
        collectChildViews(viewGroup, parentViewsList);
      }
    }
  }

  /**
   * Builds the same salted MD5 as hashUuidForMatching, but with the syncing pair of native salts.
   */
  public final String hashUuidForSyncing(String uuid) {
    final StringBuilder uuidSaltBuilder = new StringBuilder();

    String uuidSaltStart = "";
    try {
      uuidSaltStart = SyncLogKeyProvider.getNativeSyncingUuidPrefix();
    } catch (UnsatisfiedLinkError e) {
      ViewUtils.logError("IBG-Core", "Error loading native method");
    }

    uuidSaltBuilder.append(uuidSaltStart);
    uuidSaltBuilder.append(uuid.toLowerCase());

    try {
      final String suffix = SyncLogKeyProvider.getNativeSyncingUuidSuffix();
      uuidSaltBuilder.append(suffix);

    } catch (UnsatisfiedLinkError e) {
      ViewUtils.logError("IBG-Core", "Error loading native method");
      final String fallbackSuffix = "";
      uuidSaltBuilder.append(fallbackSuffix);
    }

    final String uuidSalt = uuidSaltBuilder.toString();
    return HashUtils.md5Hex(uuidSalt);
  }

  /**
   * Salts with the syncing email prefix and suffix; otherwise the same as hashEmailForMatching,
   * including the lowercasing.
   */
  public final String hashEmailForSyncing(String email) {
    final StringBuilder emailSaltBuilder = new StringBuilder();

    String emailSaltStart = "";
    try {
      emailSaltStart = SyncLogKeyProvider.getNativeSyncingEmailPrefix();
    } catch (UnsatisfiedLinkError e) {
      ViewUtils.logError("IBG-Core", "Error loading native method");
    }

    emailSaltBuilder.append(emailSaltStart);
    emailSaltBuilder.append(email.toLowerCase());

    try {
      final String suffix = SyncLogKeyProvider.getNativeSyncingEmailSuffix();
      emailSaltBuilder.append(suffix);

    } catch (UnsatisfiedLinkError e) {
      ViewUtils.logError("IBG-Core", "Error loading native method");
      final String fallbackSuffix = "";
      emailSaltBuilder.append(fallbackSuffix);
    }


    final String emailSalt = emailSaltBuilder.toString();
    return HashUtils.md5Hex(emailSalt);
  }

  // Retries the template fetch after a random delay of 0 to 3 seconds; fails once no attempts are left.
  public final void scheduleTemplateFetch(int attempt, long fetchedTemplateVersion) {
    // With no attempts left, every registered listener receives the error and nothing is
    // scheduled.
    if (attempt == 0) {
      notifyListeners(new ConfigException("Unable to fetch the latest version of the template."));
      return;
    }

    final Random random = (Random) helper;
    // nextInt(4) gives a whole number from 0 to 3, used as seconds; helper must be a Random and
    // executor a ScheduledExecutorService.
    final int wait = random.nextInt(4);
    final ScheduledExecutorService scheduler = (ScheduledExecutorService) executor;
    scheduler.schedule(new TemplateFetchTask(this, attempt, fetchedTemplateVersion), wait,
        TimeUnit.SECONDS);
  }

  /**
   * Appends lines until one contains a closing brace, then keeps only the text from the first '{'
   * to the last '}'. For example, "data: {\"v\":" followed by "1}" becomes {"v":1}. A buffer with
   * no brace pair before that point is discarded.
   */
  public final void parseConfigUpdates(InputStream inputStream) throws IOException {
    final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
    String line, strMessage = "";

    while ((line = reader.readLine()) != null) {
      strMessage = StringUtils.concat(strMessage, line);

      if (line.contains("}")) { // a closing brace ends a message
        int begin = strMessage.indexOf('{');
        int end = strMessage.lastIndexOf('}');
        if (begin < 0 || end < 0 || begin >= end)
          strMessage = "";
        else
          strMessage = strMessage.substring(begin, end + 1);

        // The buffer is already empty here, so skipping to the next line loses nothing.
        if (strMessage.isEmpty())
          continue;

        try {
          final JSONObject message = new JSONObject(strMessage);

          // A disabled feature goes to syncLogKeyProvider as the listener and ends reading; the
          // finally block still clears the buffer.
          if (message.has("featureDisabled") && message.getBoolean("featureDisabled")) {
            ((ConfigListener) syncLogKeyProvider).onConfigError(new ConfigException(
                "The server is temporarily unavailable. Try again in a few minutes."));
            break;
          }

          final boolean isEmpty;
          // Locks the same monitor as notifyListeners, so the emptiness check never overlaps a
          // notification pass.
          synchronized (this) {
            isEmpty = ((Set<ConfigListener>) dependencies).isEmpty();
          }
          // With no listeners left, no one needs updates, so reading stops.
          if (isEmpty) {
            break;
          } else if (message.has("latestTemplateVersionNumber")) {
            final RequestSender rp = (RequestSender) email;
            // With stored version 5, a message announcing 7 schedules a fetch of version 7 with 3
            // attempts; a message announcing 5 or less is ignored.
            final long lastVer = rp.prefs.sharedPreferences.getLong(LAST_TEMPLATE_VERSION, 0L);
            final long newVer = message.getLong("latestTemplateVersionNumber");
            if (newVer > lastVer) {
              scheduleTemplateFetch(3, newVer);
            }
          }
        } catch (JSONException e) {
          // A malformed message is reported to listeners with the parser's cause, and reading
          // continues with the next line.
          notifyListeners(new ParseConfigException("Unable to parse config update message.",
              e.getCause()));
        } finally {
          // Clearing here means the next message is built from new lines only, whether parsing
          // succeeded or failed.
          strMessage = "";
        }
      }
    }

    // Reached after the stream ends or a break; an IOException from readLine skips these closes
    // and goes to the caller.
    reader.close();
    inputStream.close();
  }

  @Override
  public final void onError(Object result) {
    // Only a fixed text is logged; the cast still fails if the result is not an Exception.
    final Exception exception = (Exception) result;
    ViewUtils.logError("IBG-Core", "exception");
  }

  /**
   * viewRefs must hold an open HttpURLConnection; a null connection means nothing to read.
   */
  public final void fetchConfigUpdates() {
    final HttpURLConnection connection = (HttpURLConnection) viewRefs;
    if (connection == null)
      return;

    try {
      final InputStream inputStream = connection.getInputStream();
      parseConfigUpdates(inputStream);
      inputStream.close();
    } catch (IOException e) {
      // A failed read just ends this update stream.
    } finally {
      connection.disconnect();
    }
  }

  /**
   * Each listener in the set receives the same error object, in the set's iteration order.
   */
  public final synchronized void notifyListeners(ConfigError error) {
    for (ConfigListener listener : (Set<ConfigListener>) dependencies) {
      listener.onConfigError(error);
    }
  }

  public final void setRegistrationStatus(RegistrationStatus registrationStatus) {
    if (registrationStatus == null) {
      throw new NullPointerException("Null registrationStatus");
    } else {
      this.dependencies = registrationStatus;
    }
  }

  @Override
  public final Object getDependencyFor(ComponentFactory parameter0) {
    // dependencies holds the declared direct types. An undeclared request throws
    // DependencyException naming the type, and a declared one is answered by the wrapped component
    // in helper.
    if (!((Set) dependencies).contains(parameter0)) {
      final String parameterizedType =
          String.format("Attempting to request an undeclared dependency %s.", parameter0);
      throw new DependencyException(parameterizedType);
    }
    return ((DependencyComponent) helper).getDependencyFor(parameter0);
  }

  @Override
  public final CacheOwner getProviderFor(ComponentFactory parameter0) {
    // Provider requests are checked against their own declared set in viewRefs, not against the
    // direct set.
    if (!((Set) viewRefs).contains(parameter0)) {
      final String parameterizedType =
          String.format("Attempting to request an undeclared dependency Provider<%s>.",
              parameter0);
      throw new DependencyException(parameterizedType);
    }
    return ((DependencyComponent) helper).getProviderFor(parameter0);
  }

  @Override
  public final Set getDependencySet(ComponentFactory parameter0) {
    // Set requests are checked against the declared set held in cacheKey.
    if (!((Set) cacheKey).contains(parameter0)) {
      final String parameterizedType =
          String.format("Attempting to request an undeclared dependency Set<%s>.", parameter0);
      throw new DependencyException(parameterizedType);
    }
    return ((DependencyComponent) helper).getDependencySet(parameter0);
  }

  @Override
  public final CacheOwner getProviderSetFor(ComponentFactory parameter0) {
    // Provider-of-set requests are checked against the declared set held in syncLogKeyProvider.
    if (!((Set) syncLogKeyProvider).contains(parameter0)) {
      final String parameterizedType =
          String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.",
              parameter0);
      throw new DependencyException(parameterizedType);
    }
    return ((DependencyComponent) helper).getProviderSetFor(parameter0);
  }

  @Override
  public final Object getDependency(Class c) {
    // Converts the class to a ComponentFactory so it passes the same check as getDependencyFor.
    if (!((Set) dependencies).contains(ComponentFactory.fromClass(c))) {
      final String parameterizedType =
          String.format("Attempting to request an undeclared dependency %s.", c);
      throw new DependencyException(parameterizedType);
    }

    Object dependency = ((DependencyComponent) helper).getDependency(c);

    // For SessionProvider, the wrapped component's instance is still fetched, but a
    // NoopSessionProvider is returned in its place.
    if (!c.equals(SessionProvider.class)) {
      return dependency;
    }
    final SessionProvider sessionProvider = (SessionProvider) dependency;
    return new NoopSessionProvider();
  }

  @Override
  public final CacheOwner getProvider(Class parameter) {
    // Goes through getProviderFor, so the declared provider set in viewRefs applies.
    return getProviderFor(ComponentFactory.fromClass(parameter));
  }

  public final RegistrationData buildRegistration() {
    // Collects the name of each missing required value. With no status and no expiry, the message
    // ends in " registrationStatus expiresInSecs". The string fields may be null and are passed
    // through as they are.
    String missing = "";
    if ((RegistrationStatus) dependencies == null) {
      missing += " registrationStatus";
    }
    if ((Long) syncLogKeyProvider == null) {
      missing += " expiresInSecs";
    }
    if ((Long) executor == null) {
      missing = StringUtils.concat(missing, " tokenCreationEpochInSecs");
    }

    if (missing.isEmpty()) {
      return new RegistrationData(
          (String) viewRefs, (RegistrationStatus) dependencies, (String) email,
          (String) cacheKey, (Long) syncLogKeyProvider, (Long) executor, (String) helper);
    }
    throw new IllegalStateException("Missing required properties:" + missing);

  }

  /**
   * Gives all seven fields fresh instances and discards whatever was collected, so
   * collectChildViews counts from zero toward 60 again.
   */
  public final void resetCollections() {
    viewRefs = new ArrayList<>();
    dependencies = new ArrayList<>();
    email = new ArrayList<>();
    cacheKey = new ArrayList<>();
    syncLogKeyProvider = new ArrayList<>();
    helper = new StringBuilder();
    executor = new SessionUuidUpdate();
  }
}
