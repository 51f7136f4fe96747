package ray.toolkit.pocketx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * json key注解
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonKey {

    /**
     * 对应Json字段名
     */
    String value();
}
