/*
 * Narrows Glide's RequestManager so every request it hands out is a GlideRequest and its stored
 * default options are GlideOptions. The as method is the one place that builds a GlideRequest. The
 * asBitmap, asGif, asDrawable and asFile methods and the load and download shortcuts reach as
 * through the superclass and only cast the result. setRequestOptions wraps a plain RequestOptions
 * in a GlideOptions before storing it.
 */
package com.quaderix.zjyxC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} whose requests are {@link GlideRequest GlideRequests}.
 */
@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {
  /**
   * Arguments go straight to RequestManager. The lifecycle pauses, resumes and clears this
   * manager's requests along with the owning component.
   */
  public GlideRequests(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(
      RequestListener<Object> listener) {
    // The listener is added to those applied to every request this manager starts. The cast holds
    // because the superclass returns this manager.
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @SuppressLint("CheckResult")
  @Override
  protected void setRequestOptions(
      @NonNull RequestOptions toSet) {
    // A GlideOptions is stored as given. Any other RequestOptions is copied into a new
    // GlideOptions through apply, so the stored object is the copy, not the caller's.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  @NonNull
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions toAdd) {
    // Merges toAdd into the current defaults, whereas setDefaultRequestOptions below replaces
    // them. Either change affects only requests created afterwards.
    return (GlideRequests) super.applyDefaultRequestOptions(toAdd);
  }

  @NonNull
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions toSet) {
    return (GlideRequests) super.setDefaultRequestOptions(toSet);
  }

  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // The superclass as-methods and load shortcuts call this override, which is why the
    // GlideRequest casts in the methods below succeed.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    // The superclass builds this through as above and then adds bitmap decode options, so the
    // runtime type is GlideRequest.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  /**
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  /**
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  /**
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  /**
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  /**
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  /**
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  /**
   * @see #asDrawable()
   */
  @Deprecated
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  /**
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object model) {
    // Same as asDrawable().load(model), so the result type is Drawable for any model.
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * @see #asFile()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    // Returns a File request whose model is set later, while download below sets the model at
    // once.
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * @see #asFile()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }
}
