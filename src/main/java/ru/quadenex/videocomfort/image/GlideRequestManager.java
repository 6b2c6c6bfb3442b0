/*
 * Makes Glide hand out a GlideRequestBuilder for every request type. The as method creates the
 * subclass directly, while asBitmap, asDrawable and loadAsDrawable cast what the parent returns,
 * which relies on the parent getting its builder through this overridden as. setRequestOptions
 * keeps the manager's default options typed as GlideRequestOptions.
 */
package ru.quadenex.videocomfort.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {

        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Glide and context are the parent's fields, and this manager is passed in as the owner of
        // the new builder.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadAsDrawable(@Nullable Object model) {
        // Not an override: a separately named method that returns the parent's load(Object) result
        // as the narrowed drawable builder.
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    // Wraps foreign options so that requests always carry GlideRequestOptions.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // An instance that is already the subclass is stored without copying.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
