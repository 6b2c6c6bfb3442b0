package unnamed;

/**
 * 块工厂类抽象
 */
public abstract class AbstractBlockParserFactory implements BlockParserFactory {
}
