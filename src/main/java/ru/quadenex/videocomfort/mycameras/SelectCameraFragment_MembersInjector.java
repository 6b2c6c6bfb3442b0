/*
 * Assigns a session state directly to the fragment's package-visible cameraStore field through a
 * static method, and the abstract class itself holds no state.
 */
package ru.quadenex.videocomfort.mycameras;

import dagger.MembersInjector;
import ru.quadenex.videocomfort.model.SessionState;

public abstract class SelectCameraFragment_MembersInjector implements MembersInjector<SelectCameraFragment> {
  public SelectCameraFragment_MembersInjector() {
  }

  public static void injectCameraStore(SelectCameraFragment instance, SessionState cameraStore) {
    instance.cameraStore = cameraStore;
  }
}
