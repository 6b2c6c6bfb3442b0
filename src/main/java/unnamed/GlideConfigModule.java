/*
 * Base Glide app module that leaves the builder's options untouched and reports that component
 * registration should run.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public abstract class GlideConfigModule extends AppGlideModule {
  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Default empty impl.
  }

  public boolean shouldRegisterComponents() {
    return true;
  }
}
