package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideConfigModule extends GlideBase implements GlideModuleContract {
  /**
   * By default the builder is left unchanged; subclasses override this to adjust it.
   */
  public void initialize(@NonNull Context context, @NonNull com.bumptech.glide.d builder) {
    // Default empty impl.
  }

  public boolean shouldRegisterComponents() {
    return true;
  }
}
