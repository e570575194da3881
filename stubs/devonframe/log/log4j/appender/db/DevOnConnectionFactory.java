package devonframe.log.log4j.appender.db;

import javax.sql.DataSource;

/**
 * 가져온 devonframe.log.log4j.appender.db.DevOnConnectionFactory 의 대체 클래스 (stand-in)
 */
public class DevOnConnectionFactory {

	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
}
