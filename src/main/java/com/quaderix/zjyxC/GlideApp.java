package com.quaderix.zjyxC;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry point for {@link GlideRequests}. Glide builds its request managers through
 * com.bumptech.glide.GeneratedAppGlideModuleImpl, so the cast below holds.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
