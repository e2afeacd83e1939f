/*
 * Handler for the image screen; it adds nothing to the base.
 */
package com.valrizo.handler;

import com.valrizo.databinding.ActivityImageBinding;

public class ImageHandler extends BaseHandler<ActivityImageBinding> {
    public ImageHandler(ActivityImageBinding binding) {
        super(binding);
    }
}
