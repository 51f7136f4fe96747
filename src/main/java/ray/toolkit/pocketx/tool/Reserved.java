package ray.toolkit.pocketx.tool;

/**
 * <p>
 * 保留标记接口
 * </p>
 *
 */
public interface Reserved {}
