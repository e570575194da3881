/*
 * Holds the devon.log.appender.db settings; the data-source property binds to dataSource, a bean
 * name that the tests expect to resolve to a DataSource bean.
 */
package weldedor.autoconfigure.log.appender;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * DB 어펜더 설정 속성
 */
@ConfigurationProperties(prefix = "devon.log.appender.db")
public class DBAppenderProperties {

	private String dataSource;

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
}
